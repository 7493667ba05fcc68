package ua.com.wl.presentation.screens.promotions_retail.overall

import android.app.Application
import ua.com.wl.dlp.domain.interactors.PromotionsInteractor
import ua.com.wl.presentation.screens.promotions_retail.AbsPromotionsFragmentVM

/** The promotions of the whole business. */
class OverallPromotionsFragmentVM(application: Application, promotionsInteractor: PromotionsInteractor) :
    AbsPromotionsFragmentVM(application, promotionsInteractor)
