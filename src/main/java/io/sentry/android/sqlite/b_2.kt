package io.sentry.android.sqlite

import androidx.sqlite.db.SupportSQLiteDatabase

/** A database wrapped for tracing; [d] is the database the calls go to. */
class b_2(@JvmField val d: SupportSQLiteDatabase)
