/*
 * Fetches detail for one shop by id through the view model's shops interactor, passing null as the
 * second argument.
 */
package ua.com.wl.presentation.screens.auth.sign_up

import ua.com.wl.dlp.data.api.responses.shop.ShopDetailResponse
import ua.com.wl.dlp.domain.Result

class ShopDetailLoader(
    private val vm: SignUpFragmentVM,
    private val shopId: Int
) {

    suspend fun run(): Result<ShopDetailResponse> {
        return vm.shopsInteractor.getShopDetail(shopId, null)
    }
}
