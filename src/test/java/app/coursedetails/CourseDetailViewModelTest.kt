/*
 * Two tests of the course screen's logic. The first builds a CourseDetailViewModel with a host
 * from newHost as its masterCommListener. It then sets its uiModel to an UpgradeOffer listing
 * sessions s1 and s2 and calls startCourse. It expects the host's top request to be a
 * COURSE_SESSION screen whose session_id property is s1. The second maps an MCCourse through
 * UiModelMapperFactory into an UpgradeOffer and checks that the course header's isFavourite
 * follows the course's user data.
 */
package app.coursedetails

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import api.handler.DataModelHandlerFactory
import app.activity.ContentCollection
import app.coroutine3.DataStateValueUseCase
import app.course.items.CourseHeaderItem
import app.course.items.CourseSessionItem
import app.course.items.SessionState
import app.course.items.UpgradeOffer
import app.course3.FetchCourseUseCase
import app.data.GraphqlRepository
import app.device.DeviceProperties
import app.favourites.SetBundleFavouriteUseCase
import app.favourites.SetFavouriteUseCase
import app.fetch.RemoteRepository
import app.home.NavigationScreen
import app.home.newHost
import app.home.quietAnalytics
import app.home.signedOutSession
import app.image.ClientConfig
import app.mapper.UiModelMapperFactory
import app.network2.ApolloClientProvider
import app.network2.HeadersManager
import app.reporting.CrashReporter
import app.repository.AppDataStateRepository
import app.store.RemoteRepository2
import app.wrap.ContextHolder
import app.wrap.StringResources
import com.daltetia.android.domain.usecase.common.MCCourse
import com.daltetia.android.domain.usecase.common.MCCourseUserData
import java.lang.reflect.Proxy
import logging.Logger2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import schedulers.ObserverThread
import stubs.graphql.StubServer
import ui.display.DeviceScreen
import usecase.session.FetchNextSessionUseCase

/** The course screen's start button: it opens the course's first session on the host. */
@RunWith(RobolectricTestRunner::class)
class CourseDetailViewModelTest {
    private val server = StubServer.start(0)
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun tearDown() = server.stop()

    @Test
    fun startOpensTheFirstSessionOnTheHost() {
        val client = ApolloClientProvider.provideApolloClient(server.url(), ApolloClientProvider.provideOkHttpClient())
        val display = DeviceScreen(context.resources.displayMetrics)
        val remote = RemoteRepository(GraphqlRepository(Logger2(), client, HeadersManager(), DeviceProperties(context), "demo-token", emptyMap()),
            DataModelHandlerFactory(CrashReporter(false)), Logger2(), ClientConfig(display))
        // Proxy whose methods all return null; the course fetch is not driven here, as uiModel is
        // set directly.
        val remote2 = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RemoteRepository2::class.java)) { _, _, _ -> null } as RemoteRepository2
        val analytics = quietAnalytics()
        val strings = StringResources(context.resources)
        val states = AppDataStateRepository(Logger2())
        val session = signedOutSession(context, server.url())
        val viewModel = CourseDetailViewModel(Logger2(), analytics, FetchCourseUseCase(Logger2(), remote2, CrashReporter(false)),
            UiModelMapperFactory(strings, ContextHolder(context), Logger2(), session, display), strings,
            FetchNextSessionUseCase(ObserverThread(), { it.run() }, Logger2(), CrashReporter(false), remote),
            DataStateValueUseCase(states), SetFavouriteUseCase(remote, analytics, states, Logger2(), CrashReporter(false)),
            SetBundleFavouriteUseCase(remote, analytics, states, Logger2(), CrashReporter(false)))
        val host = newHost(context, analytics, session)
        // Navigation from startCourse goes to this listener, so it must be set before the call.
        viewModel.masterCommListener = host
        // Builds a session item that uses the id as both of its first two fields, in state NEXT,
        // with a title "Session <id>".
        fun session(id: String) = CourseSessionItem(id, id, "Session $id", SessionState.NEXT, null, ContentCollection(upgradeTo = null), emptyList(), null)
        // The sessions are listed in the order s1, s2, so s1 is the first session.
        viewModel.uiModel = UpgradeOffer().apply { items = listOf(session("s1"), session("s2")); count = 0 }

        viewModel.startCourse()

        // peek reads the top of the host's view stack without removing it; the screen opened last
        // is on top.
        val opened = host.viewStack.peek().request!!
        assertEquals(NavigationScreen.COURSE_SESSION, opened.fragmentType)
        // Properties of a request are looked up by its createdAt.
        assertEquals("s1", host.getProperty(opened.createdAt, "session_id"))
        client.close()
    }

    @Test
    fun theCourseHeaderIsFavouriteWhenTheUserFavouritedTheCourse() {
        val strings = StringResources(context.resources)
        val mappers = UiModelMapperFactory(strings, ContextHolder(context), Logger2(), signedOutSession(context, server.url()),
            DeviceScreen(context.resources.displayMetrics))
        // Builds a mapper for UpgradeOffer, maps a course c1 with the given user data and takes
        // the one header item among the mapped items.
        fun header(userData: MCCourseUserData) = (mappers.create(null, UpgradeOffer::class.java)
            .fromDomain(MCCourse(id = "c1", userData = userData)).data as UpgradeOffer).items.filterIsInstance<CourseHeaderItem>().single()

        assertEquals(false, header(MCCourseUserData(locked = true, isFavourite = false)).isFavourite)
        // locked changes between the two cases as well; isFavourite follows the user data's flag
        // in both.
        assertEquals(true, header(MCCourseUserData(locked = false, isFavourite = true)).isFavourite)
    }
}
