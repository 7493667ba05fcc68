/*
 * Holds a fixed page number and page size, and on each invocation fetches that page of consumer
 * referrals from the consumer API. It returns the raw Retrofit response as is, with no unwrapping
 * or error mapping here.
 */
package ua.com.wl.dlp.domain.interactors.impl

import retrofit2.Response
import ua.com.wl.dlp.data.api.responses.DataResponse
import ua.com.wl.dlp.data.api.responses.PagedResponse
import ua.com.wl.dlp.data.api.responses.consumer.referral.ConsumerReferralsResponse

internal class ConsumerReferralsRequest(
    private val interactor: ConsumerInteractorImpl,
    private val pageNumber: Int,
    private val countPerPage: Int
) {

    suspend operator fun invoke(): Response<DataResponse<PagedResponse<ConsumerReferralsResponse>>> {
        return interactor.consumerApi.getConsumerReferrals(
            pageNumber = pageNumber,
            countPerPage = countPerPage,
        )
    }
}
