package app.session.progress

import app.repository.SessionRepository

/** Fetches the session's progress; [cache] holds the session the fetched progress is attached to. */
class FetchSessionProgressUseCase(val cache: SessionRepository)
