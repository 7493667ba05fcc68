package ua.com.wl.presentation.screens.cart

/** Where the cart screen sends the consumer next. */
enum class CartUiState { NONE, OFFERS, ORDERING }
