package com.facebook.wearable.platform.executors

/**
 * PostStartupManager coordinates deferred task execution until app startup completes.
 *
 * This class:
 * - Tracks app startup state
 * - Manages executors waiting for startup completion
 * - Provides thread-safe state transitions
 */
class PostStartupManager {

  object SingletonInstance {

          /**
           * Replacing instance affects later getInstance calls only. Executors already registered
           * stay with the previous manager.
           */
          @get:JvmStatic
          var instance: PostStartupManager = PostStartupManager()

  }

  private var postStartupExecutors: MutableList<PostStartupExecutor>? = null
  private var startupFinished = false

  /** Marks app startup as complete and starts all waiting executors */
  fun notifyAppStarted() {
    val executors =
        synchronized(this) {
          startupFinished = true
          // The list is taken and cleared under the lock, but start() is called outside it.
          // Listeners that register later see startupFinished and run directly.
          postStartupExecutors.also {
            postStartupExecutors = null
          }
        }

    executors?.forEach {
      it.start()
    }
  }

  /** Sets the startup state and starts all waiting executors */
    fun notifyAppStarted(startupFinished: Boolean) {
    val executors =
        synchronized(this) {
          // Even with false, the waiting executors are started and dropped. Later listeners queue
          // again until the next notify call.
          this.startupFinished = startupFinished
          postStartupExecutors.also {
            postStartupExecutors = null
          }
        }

    executors?.forEach {
      it.start()
    }
  }

  /**
   * Registers an executor to wait for startup completion
   *
   * @param postStartupExecutor The PostStartupExecutor to register
   * @return true if startup already complete, false if executor will wait
   */
  fun listen(postStartupExecutor: PostStartupExecutor): Boolean {
    synchronized(this) {
      if (startupFinished) {
        return true
      }
      if (postStartupExecutors == null) {
        postStartupExecutors = mutableListOf()
      }
      postStartupExecutors?.add(postStartupExecutor)
      return false
    }
  }

  companion object {
    @JvmStatic
    fun getInstance(): PostStartupManager = SingletonInstance.instance
  }
}
