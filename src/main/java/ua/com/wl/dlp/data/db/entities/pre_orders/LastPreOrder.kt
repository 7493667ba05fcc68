package ua.com.wl.dlp.data.db.entities.pre_orders

/** The last pre-order made, table `last_pre_order`. */
data class LastPreOrder(
    @JvmField val id: Int,
    @JvmField val preOrderId: Int,
    @JvmField val readinessDateTime: String,
    @JvmField val isOnlinePayment: Boolean,
    @JvmField val isNotPaid: Boolean,
    @JvmField val showDialogOrderingCreated: Boolean,
)
