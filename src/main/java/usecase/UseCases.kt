package usecase

/** The use-case runner (UseCase.execute/subscribe). */
typealias UseCases = app.usecase.UseCase
