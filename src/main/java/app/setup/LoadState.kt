package app.setup

/** Where a list that loads from a server stands. */
enum class LoadState { LOADING, LOADED, FAILED }
