package app.utils

import kotlinx.coroutines.flow.Flow

/**
 * Widens a flow's element type to nullable, for Room flows that emit null when no row matches.
 */
fun <T> Flow<T>.asNullable(): Flow<T?> = this
