package app.glasses

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import app.device.ui.SessionCollector
import app.imaging.bitmapToJpegBytes
import app.imaging.yuvToBitmap
import app.settings.SettingsStore
import app.video.YuvFrame
import ca.weltatec.belvito.R
import com.meta.wearable.dat.camera.Camera
import com.meta.wearable.dat.camera.addCamera
import com.meta.wearable.dat.camera.photo.types.PhotoCaptureData
import com.meta.wearable.dat.camera.removeCamera
import com.meta.wearable.dat.camera.types.AudioCodec
import com.meta.wearable.dat.camera.types.AudioFrame
import com.meta.wearable.dat.camera.types.AudioSampleRate
import com.meta.wearable.dat.camera.types.StreamConfiguration
import com.meta.wearable.dat.camera.types.VideoQuality
import com.meta.wearable.dat.camera.types.StreamState
import com.meta.wearable.dat.camera.types.VideoFrame
import com.meta.wearable.dat.core.Wearables
import com.meta.wearable.dat.core.selectors.AutoDeviceSelector
import com.meta.wearable.dat.core.selectors.SpecificDeviceSelector
import com.meta.wearable.dat.core.session.DeviceSession
import com.meta.wearable.dat.core.session.DeviceSessionState
import com.meta.wearable.dat.core.types.Device
import com.meta.wearable.dat.core.types.DeviceIdentifier
import com.meta.wearable.dat.core.types.LinkState
import com.meta.wearable.dat.core.types.DatResult
import com.meta.wearable.dat.core.types.Permission
import com.meta.wearable.dat.core.types.PermissionError
import com.meta.wearable.dat.core.types.PermissionStatus
import com.meta.wearable.dat.core.types.RegistrationState
import com.meta.wearable.dat.display.Display
import com.meta.wearable.dat.inputs.Inputs
import com.meta.wearable.dat.motion.Motion
import com.meta.wearable.dat.motion.types.MotionSample
import com.meta.wearable.dat.speech.types.SpeechState
import com.meta.wearable.dat.speech.types.TranscriptionResult
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull
import wearable.CaptureButtonMode

/**
 * The app's hub for the glasses: registration with the glasses app, the device list, one device
 * session at a time with its display, inputs, motion and camera, relinking after the session ends,
 * and the flows the screens and controllers read. Created once by the app graph.
 */
class GlassesManager(val app: Application, val settings: SettingsStore, val scope: CoroutineScope) {

    // Registration and devices
    val registrationState = MutableStateFlow(RegistrationState.UNAVAILABLE)
    var registrationPending = false
    val isRegistered: Boolean get() = registrationState.value == RegistrationState.REGISTERED
    /** The SDK is initialised and can be asked for registration and sessions. */
    var bluetoothEnabled = false
    val linkedDevices = MutableStateFlow<List<GlassesInfo>>(emptyList())
    val statusMap = mutableMapOf<DeviceIdentifier, Job>()
    /** The glasses of the current session, or the single connected pair when there is none. */
    val deviceFlow = MutableStateFlow<Device?>(null)
    var preferredPairId = ""
    var preferredDeviceName = ""
    var preferredGlassesId: DeviceIdentifier? = null
    var activeGlassesId: DeviceIdentifier? = null
    var activeGlassesIdText = ""
    var activeGlassesName = ""

    // Session
    var deviceSession: DeviceSession? = null
    val sessionState = MutableStateFlow(DeviceSessionState.IDLE)
    var sessionStarted = false
    var sessionStartingAt = 0L
    val pendingJobs = mutableListOf<Job>()
    val jobs = mutableListOf<Job>()
    val sessionLock = Mutex()
    var captureButtonMode = CaptureButtonMode.BELVITO
    val captureArmed = MutableStateFlow(false)
    var captureJob: Job? = null
    val motionEnabled = MutableStateFlow(false)
    var motion: Motion? = null
    var motionJob: Job? = null
    var inputs: Inputs? = null
    var inputsJob: Job? = null
    var display: Display? = null
    var displayJob: Job? = null
    var camera: Camera? = null
    var eventCount = 0
    var eventSeen = false

    // Relinking: the user wants the glasses linked, and a relink is planned after a delay.
    var autoReconnect = false
    var reconnectJob: Job? = null
    var reconnectAttempts = 0
    var lastActionTime = 0L
    var cameraReady = false
    var cameraStarting = false
    var linkInProgress = false
    var shouldReconnect = false
    var stopRequested = false
    /** elapsedRealtime of the last input from the glasses. */
    var requestedCameraId: Long? = null

    // The glasses' Bluetooth voice link: its microphone, and listening that restarts once the link lets go.
    val microphone = GlassesMicrophone(this)
    var restartAfterRelease = false
    var listening = false
    val voiceSession: DeviceSession? get() = deviceSession

    /** The phone recognizer may hear through the glasses' microphone: linked, and not guarded on this firmware. */
    fun glassesMicAllowed(): Boolean = sessionState.value == DeviceSessionState.STARTED &&
        !(firmwareCache.isWithinCooldown(System.currentTimeMillis()) && firmwareCache.token == deviceFlow.value?.firmwareInfo)

    /** Starts the glasses' session again after [delayMs] if listening still wants it and none came up. */
    fun scheduleRestart(delayMs: Long) {
        scope.launch {
            delay(delayMs)
            if (listening && voiceSession == null) startSession()
        }
    }
    var releaseJob: Job? = null
    val firmwareCache = ThermalCooldown()
    val firmwareTracker = RetryCounter()
    var firmwareFailure: Pair<String, String?>? = null
    var lastFirmwareInfo: String? = null
    var toolkitUpdateRequired = false
    var sdkUpdateRequired = false
    var sessionEndedByDevice = false

    // What the glasses send and what the screens show
    val events = MutableSharedFlow<UiEvent>(extraBufferCapacity = 16)
    val lastMessage = MutableStateFlow<String?>(null)
    val lastError = MutableStateFlow<String?>(null)
    val sessionProblem = MutableStateFlow<SessionHolder?>(null)
    val reconnectHint = MutableStateFlow<String?>(null)
    /** The first glasses permission still missing after registration. */
    val setupPrompt = MutableStateFlow<Permission?>(null)
    val logLines = MutableStateFlow<List<String>>(emptyList())
    val displayStarted = MutableStateFlow(false)
    val motionSample = MutableStateFlow<MotionSample?>(null)
    val speechState = MutableStateFlow<SpeechState?>(null)
    val deviceEvents = MutableSharedFlow<TranscriptionResult>(extraBufferCapacity = 16)
    val streamState = MutableStateFlow(StreamState.STOPPED)
    val streamMode = MutableStateFlow<RecordMode?>(null)
    val videoFrames = MutableSharedFlow<VideoFrame>(extraBufferCapacity = 8)
    val audioFrames = MutableSharedFlow<AudioFrame>(extraBufferCapacity = 32)
    val previewBitmap = MutableStateFlow<Bitmap?>(null)
    var latestYuvFrame: YuvFrame? = null
    var lastPreviewAt = 0L
    /** Degrees the glasses' camera frames are turned by before they are shown or saved. */
    var imageSettings = 90

    // The stored settings the device screen shows: speech and voice language, recording quality.
    val languageFlow = settings.settings.map { it.speechLanguage }.stateIn(scope, SharingStarted.WhileSubscribed(), "")
    val voiceFlow = settings.settings.map { it.voiceLanguage }.stateIn(scope, SharingStarted.WhileSubscribed(), "")
    val streamQualityFlow = settings.settings.map { it.recordQuality }.stateIn(scope, SharingStarted.WhileSubscribed(), "")
    val uiState = MutableStateFlow(GlassesUiState())

    fun updateState(transform: (GlassesUiState) -> GlassesUiState) = uiState.update(transform)

    init {
        // The mock device kit may have initialised the SDK first; that counts as success.
        Wearables.initialize(app).fold(SessionStartHandler(this, 0), SessionErrorHandler(this, 4))
        if (bluetoothEnabled) {
            scope.launch { Wearables.registrationState.collect(GlassesEventCollector(this@GlassesManager, 4)) }
            scope.launch { Wearables.registrationErrorStream.collect(GlassesEventCollector(this@GlassesManager, 5)) }
            scope.launch { Wearables.devices.filterNotNull().collect(GlassesEventCollector(this@GlassesManager, 6)) }
        }
    }

    /** Names a shell caller reads. */
    val currentSession: DeviceSession? get() = deviceSession
    val autoStart: Boolean get() = autoReconnect
    val lastMessageFlow get() = lastMessage

    fun logMessage(message: String) {
        Log.i("GlassesManager", message)
        logLines.update { (it + message).takeLast(200) }
    }

    fun log(message: String) = logMessage(message)

    /** Shows a status message on the screens. */
    fun showMessageWithDefault(message: String) {
        logMessage(message)
        lastMessage.value = message
    }

    /** Shows an error and why the glasses can't be used. */
    fun reportError(message: String, state: DeveloperModeState) {
        logMessage("Error ($state): $message")
        lastError.value = message
        sessionProblem.value = SessionHolder(state)
        events.tryEmit(ErrorEvent(message))
    }

    // Registration

    /** Registers with the glasses app when needed, then links the glasses. */
    fun connect(activity: ComponentActivity) {
        autoReconnect = true
        if (isRegistered) {
            startSession()
        } else if (bluetoothEnabled && checkActivity(activity)) {
            registrationPending = true
            Wearables.startRegistration(activity)
        }
    }

    /** Whether the glasses app is there to register with (the SDK says UNAVAILABLE when not). */
    fun isAvailable(): Boolean = registrationState.value != RegistrationState.UNAVAILABLE

    fun checkActivity(activity: ComponentActivity): Boolean =
        activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

    /** Registers again, so a changed developer mode or glasses app is picked up. */
    fun observeActivity(activity: ComponentActivity) {
        scope.launch { UnregisterGlassesJob(this@GlassesManager, activity).run() }
    }

    fun openAppUpdate(activity: Activity) {
        Wearables.openDATGlassesAppUpdate(activity)
    }

    /** Hands a registration request from the glasses app on to the SDK. */
    fun handleIntent(intent: android.content.Intent, activity: Activity) {
        if (!bluetoothEnabled) return
        Wearables.handleIntent(intent) { request -> request.continueRegistration(activity) }
    }

    /**
     * Notes whether the glasses app registered Belvito in developer mode. Sessions work either
     * way, so this never holds the link back.
     */
    fun checkDevMode(reason: String): Boolean {
        if (isRegistered) logMessage("Developer mode after $reason: ${Wearables.isDevMode}")
        return true
    }

    suspend fun requestPermissionStatus(permission: Permission): PermissionStatus? =
        Wearables.checkPermissionStatus(permission).getOrNull()

    /** Notes the first of camera and microphone that the glasses have not granted. */
    suspend fun checkRegistrationAndPermissions() {
        setupPrompt.value = listOf(Permission.CAMERA, Permission.MICROPHONE).firstOrNull {
            requestPermissionStatus(it) != PermissionStatus.Granted
        }
        checkRegistration(this)
    }

    /** The glasses app's answer to a permission request: the setup prompt moves on when granted. */
    fun onPermissionResult(result: DatResult<PermissionStatus, PermissionError>) {
        result.fold(
            { status -> logMessage("Glasses permission: $status"); scope.launch { checkRegistrationAndPermissions() } },
            { error, _ -> showMessageWithDefault(error.description) },
        )
    }

    /** Starts the collectors for the SDK and relinks the remembered glasses. */
    fun restoreConnection() {
        autoReconnect = true
        scope.launch {
            loadConfig(this@GlassesManager)
            checkRegistration(this@GlassesManager)
        }
    }

    /** Prefers the remembered glasses when they are among the linked devices. */
    fun restoreLastPair() {
        val known = Wearables.devices.value.orEmpty()
        preferredGlassesId = known.firstOrNull { it.toString() == preferredPairId }
    }

    /** Follows one device's metadata until it disappears from the device list. */
    suspend fun monitorDeviceMetadata(identifier: DeviceIdentifier) {
        Wearables.devicesMetadata[identifier]?.filterNotNull()?.collect(SessionCollector(this, kotlin.jvm.internal.Ref.ObjectRef<Any?>(), identifier, 5))
    }

    /** The session's glasses, else the one connected pair. */
    fun updateStatus() {
        if (deviceSession != null) return
        deviceFlow.value = linkedDevices.value.filter { it.device.linkState == LinkState.CONNECTED }.singleOrNull()?.device
    }

    // Session

    fun startSession() {
        autoReconnect = true
        reconnectJob?.cancel()
        // The glasses take one session at a time: a second would be refused and the state read IDLE.
        if (deviceSession != null) return
        val selector = preferredGlassesId?.let { SpecificDeviceSelector(it) } ?: AutoDeviceSelector()
        logMessage("Starting a session")
        Wearables.createSession(selector).fold(SessionStartHandler(this, 4), SessionErrorHandler(this, 6))
    }

    /** Stops the session; no relink follows. */
    fun stopSession() {
        val session = deviceSession ?: return
        autoReconnect = false
        releaseCamera()
        session.stop()
    }

    /** The user unlinks: no relink follows. */
    fun disconnect() {
        autoReconnect = false
        reconnectJob?.cancel()
        stopSession()
        GlassesServiceStarter.updateServiceState(app, false)
    }

    /** Called once a session has started and its features were asked for. */
    fun onSessionReady() {
        cameraReady = true
        reconnectAttempts = 0
        deviceFlow.value = deviceSession?.deviceInfo?.value
        lastFirmwareInfo = deviceFlow.value?.firmwareInfo
        // Meta AI gets the capture button back once Belvito is not using the camera.
        if (captureButtonMode == CaptureButtonMode.META) {
            jobs.add(scope.launch { ReleaseGlassesAfterDelay(this@GlassesManager).run() })
        }
    }

    /** Ends everything that belonged to the session that stopped. */
    fun releaseAll() {
        releaseCamera()
        listOfNotNull(motionJob, inputsJob, displayJob).forEach { it.cancel() }
        pendingJobs.forEach { it.cancel() }
        pendingJobs.clear()
        jobs.forEach { it.cancel() }
        jobs.clear()
        motion = null
        inputs = null
        display = null
        displayStarted.value = false
        // cameraReady stays: SessionEndHandler reads it after this to tell an end by the glasses;
        // the next session's start clears it.
        sessionStarted = false
        sessionState.value = DeviceSessionState.STOPPED
        deviceFlow.value = null
        updateStatus()
    }

    fun stopMotion() {
        motionJob?.cancel()
        motion?.stop()
        motion = null
    }

    /** Relinks after [delayMs] unless a session came up or relinking was turned off meanwhile. */
    fun scheduleReconnect(delayMs: Long) {
        reconnectJob?.cancel()
        reconnectJob = scope.launch { DelayedCleanupJob(delayMs, this@GlassesManager).run() }
    }

    /** 5 s, doubling with each failed attempt, at most 5 minutes. */
    fun nextBackoffDelay(): Long {
        val delayMs = minOf(5_000L shl minOf(reconnectAttempts, 6), 300_000L)
        reconnectAttempts++
        return delayMs
    }

    /** Writes the microphone guard to the settings so it survives a restart. */
    fun publishFirmwareState() {
        val snapshot = synchronized(firmwareCache) {
            if (firmwareCache.lastFailureTime != null && firmwareCache.token == null) {
                firmwareCache.token = deviceFlow.value?.firmwareInfo
            }
            firmwareCache.active = firmwareCache.isWithinCooldown(System.currentTimeMillis())
            GlassesSnapshot(firmwareCache.token, firmwareCache.count, firmwareCache.lastFailureTime)
        }
        scope.launch { MicrophoneGuardJob(this@GlassesManager, snapshot).run() }
    }

    /** After sessions that end right after starting, waits the longest backoff step. */
    fun resetFirmwareSession() {
        firmwareTracker.reset()
        scheduleReconnect(300_000L)
    }

    fun isStreaming(): Boolean = streamState.value == StreamState.STREAMING

    // Display

    /** Shows a title and a line of text on the glasses' display, once it has started. */
    fun sendDisplayText(title: String, subtitle: String) {
        val target = display ?: return
        scope.launch {
            withTimeoutOrNull(5_000L) { displayStarted.first { it } } ?: return@launch
            target.sendContent { DisplayContentBuilder(1, title, subtitle)(it) }
                .onFailure { error, _ -> logMessage("Display: ${error.description}") }
        }
    }

    private val captionsOnDisplay = settings.settings.map { it.captionsOnDisplay }.stateIn(scope, SharingStarted.Eagerly, true)

    /** The chat's captions (status, what was heard, the answer): shown while Captions on the display is on. */
    fun showText(title: String, subtitle: String) {
        if (captionsOnDisplay.value) sendDisplayText(title, subtitle)
    }

    fun clearDisplay() {
        val target = display ?: return
        scope.launch { target.clearDisplay() }
    }

    // Camera

    /**
     * Starts the camera stream for [mode]: compressed video for recording, raw frames for the
     * preview. False when the glasses could not stream.
     */
    suspend fun startCameraStream(
        mode: RecordMode,
        withAudio: Boolean = false,
        quality: VideoQuality = VideoQuality.MEDIUM,
        fps: Int = 24,
    ): Boolean = sessionLock.withLock {
        if (streamMode.value == mode && isStreaming()) return@withLock true
        releaseCamera()
        cameraStarting = true
        try {
            val config = StreamConfiguration(if (withAudio) AudioCodec.PCM(AudioSampleRate.RATE_48000, 1) else null, quality, fps, mode == RecordMode.RECORD)
            if (!ensureLinkedForCamera(15_000L, config)) return@withLock false
            val current = camera!!
            jobs.add(scope.launch { StreamStateCollector(current, this@GlassesManager).run() })
            jobs.add(scope.launch { StreamErrorCollector(current, this@GlassesManager).run() })
            jobs.add(scope.launch { collectVideoStream(current, this@GlassesManager) })
            if (withAudio) jobs.add(scope.launch { collectAudioStream(current, this@GlassesManager) })
            current.stream.start()
            val streaming = withTimeoutOrNull(10_000L) { waitForStreaming(current) } ?: false
            if (streaming) streamMode.value = mode
            streaming
        } finally {
            cameraStarting = false
        }
    }

    /** True once the camera streams, false after [timeoutMs]. */
    suspend fun waitForState(timeoutMs: Long): Boolean =
        withTimeoutOrNull(timeoutMs) { streamState.first { it == StreamState.STREAMING } } != null

    suspend fun stopCamera() = shutdownCoroutine(this)

    /** The running stream's frame as JPEG (a still of a recording's compressed stream), or null when none has come yet. */
    suspend fun captureFrame(maxWidth: Int, quality: Int): ByteArray? {
        if (streamMode.value == RecordMode.RECORD) return capturePhotoFromStream(maxWidth, quality)
        val frame = latestYuvFrame ?: return null
        return yuvToBitmap(frame, maxWidth, imageSettings)?.let { bitmapToJpegBytes(it, maxWidth, quality, 0) }
    }

    /** A still from the running stream as JPEG at most [size] wide. */
    suspend fun capturePhotoFromStream(size: Int, jpegQuality: Int): ByteArray? {
        val current = camera ?: return null
        val holder = Ref.ObjectRef<ByteArray?>()
        current.stream.capturePhoto().onSuccess(PhotoToBytesMapper(holder, size, jpegQuality, this))
        return holder.element
    }

    /** Links the glasses when needed and adds the camera; false when that fails in time. */
    suspend fun ensureLinkedForCamera(timeoutMs: Long, config: StreamConfiguration = StreamConfiguration()): Boolean {
        if (deviceSession == null) startSession()
        val started = withTimeoutOrNull(timeoutMs) { awaitSessionStarted(this@GlassesManager) } != null
        val session = deviceSession
        if (!started || session == null) return false
        if (camera == null) {
            session.addCamera(config).fold({ camera = it }, SessionErrorHandler(this, 1))
            camera?.let { jobs.add(scope.launch { PhotoErrorCollector(it.photo, this@GlassesManager).collect() }) }
        }
        return camera != null
    }

    /** A full-size photo from the glasses, or null when none came within [timeoutMs]. */
    suspend fun capturePhotoDelayed(timeoutMs: Long): PhotoCaptureData? = sessionLock.withLock {
        if (!ensureLinkedForCamera(timeoutMs)) return@withLock null
        val photo = camera!!.photo
        if (!waitForPhotoStart(timeoutMs)) return@withLock null
        withTimeoutOrNull(timeoutMs) { capturePhotoRunner(photo) as PhotoCaptureData? }
    }

    /** True once the camera can take photos, false after [timeoutMs]. */
    suspend fun waitForPhotoStart(timeoutMs: Long): Boolean {
        val photo = camera?.photo ?: return false
        return withTimeoutOrNull(timeoutMs) { PhotoStateChecker(photo).check() } ?: false
    }

    /** A photo as JPEG at most [maxSize] pixels wide; the glasses send it upright. */
    suspend fun capturePhoto(maxSize: Int, quality: Int, delayed: Boolean): ByteArray? {
        val data = capturePhotoDelayed(30_000L) ?: return null
        val bitmap = BitmapFactory.decodeByteArray(data.imageData, 0, data.imageData.size) ?: return null
        return bitmapToJpegBytes(bitmap, maxSize, quality, 0)
    }

    /** The latest camera frame as JPEG while streaming, else a photo. */
    suspend fun fetchPreviewBytes(maxWidth: Int, quality: Int, delayed: Boolean): ByteArray? {
        val frame = latestYuvFrame
        if (isStreaming() && frame != null) {
            return yuvToBitmap(frame, maxWidth, imageSettings)?.let { bitmapToJpegBytes(it, maxWidth, quality, 0) }
        }
        return capturePhoto(maxWidth, quality, delayed)
    }

    /** Stops the camera; the session stays. */
    fun releaseCamera() {
        val current = camera ?: return
        camera = null
        runCatching { current.stop() }
        runCatching { deviceSession?.removeCamera() }
        streamState.value = StreamState.STOPPED
        streamMode.value = null
    }

    /** Stops the camera after a failed or broken stream. */
    fun scheduleDisconnect() {
        scope.launch { shutdownCoroutine(this@GlassesManager) }
    }
}

/**
 * Whether the glasses' microphone is open over the voice link, and since when (guarded by itself):
 * the firmware guard's lastSuccessTime, which SessionEndHandler reads.
 */
class GlassesMicrophone(private val manager: GlassesManager) {
    var openedAt: Long
        get() = manager.firmwareCache.lastSuccessTime ?: 0L
        set(value) = synchronized(manager.firmwareCache) { manager.firmwareCache.lastSuccessTime = value }
    var isOpen = false
}
