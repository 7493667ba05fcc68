/*
 * Fetches closed groups through the interactor's shared request runner and maps the result with
 * ClosedGroupsMapper.
 */
package ua.com.wl.dlp.domain.interactors.impl

internal class LoadClosedGroups(
    private val interactor: ConsumerInteractorImpl
) {

    suspend operator fun invoke() =
        interactor.executeRequest({
            interactor.consumerApi.getClosedGroups()
        }, null).map(ClosedGroupsMapper)
}
