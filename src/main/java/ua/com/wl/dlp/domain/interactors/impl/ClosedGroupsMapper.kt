/*
 * Maps the backend's closed-group responses to their ids, keeping their order and duplicates; an
 * empty list gives an empty list.
 */
package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.data.api.responses.consumer.info.ClosedGroupResponse

/** The ids of the closed groups the consumer belongs to. */
internal object ClosedGroupsMapper : (List<ClosedGroupResponse>) -> List<Int> {
    override fun invoke(groups: List<ClosedGroupResponse>): List<Int> = groups.map { it.id }
}
