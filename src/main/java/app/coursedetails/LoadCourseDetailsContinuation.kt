/*
 * Fetches course details for a course id and maps them to an UpgradeOffer UI model. If a model
 * results, its items go to stateLiveData and its name becomes the title; otherwise the main view
 * model shows the mapper's error. Either way the screen is then marked ready and progress is
 * hidden.
 */
package app.coursedetails

import app.course.items.CollectionMetadataHolder
import app.course.items.UpgradeOffer
import app.home.MainViewModel
import state.ErrorState

suspend fun CourseDetailViewModel.loadCourseDetails(courseId: String?) {
    // A null courseId is sent as an empty string.
    val courseDetails = fetchCourseUseCase.execute(courseId.orEmpty())
    logger.debug(CourseDetailViewModel.TAG, "onNext: course details data fetched")
    val uiModelMapper =
        uiModelMapperFactory.create(
            CollectionMetadataHolder(
                collectionUiModel.collectionMetadata
            ), UpgradeOffer::class.java
        ).fromDomain(courseDetails)
    val model = uiModelMapper.data
    uiModel = model as UpgradeOffer?
    uiModel?.let {
        title = it.name.orEmpty()
        stateLiveData.setValue(it.items)
        collectionUiModel.title = title.orEmpty()
    } ?: (masterCommListener as MainViewModel?)?.showError(uiModelMapper.error?.let { ErrorState(it.message) })
    // When there is no model, the page name is set to an empty string.
    pageInfo.e = uiModel?.name.orEmpty()
    setScreenReady(true)
    (masterCommListener as MainViewModel?)?.showProgress(false, null)
}
