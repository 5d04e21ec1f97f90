package capture

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel

/** One live-translation capture: the recognised lines arrive on [channel]; cancelling [job] ends the capture. */
class CaptureSession(val channel: Channel<String>, val job: Job)
