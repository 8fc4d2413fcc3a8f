/*
 * Carries LoginData as its "login" entry, which BundleNodeAdapter handles inside c_2.c with true.
 * H and d construct that wrapper identically.
 */
package app.graphql.adapter

import app.graphql.Login
import app.graphql.LoginData
import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

object LoginAdapter : a_2<LoginData> {
    val responseNames = listOf("login")
    override fun H(writer: e_2, customScalarAdapters: n_2, value: LoginData) {
        writer.Q0("login")
        c_2.c(BundleNodeAdapter, true).H(writer, customScalarAdapters, value.login)
    }

    override fun d(reader: d_2, customScalarAdapters: n_2): LoginData {
        var login: Login? = null
        while (true) {
            when (reader.D0(responseNames)) {
                0 -> login = c_2.c(BundleNodeAdapter, true).d(reader, customScalarAdapters)
                else -> break
            }
        }
        // login is required: if index 0 never came, login!! throws NullPointerException.
        return LoginData(login = login!!)
    }
}
