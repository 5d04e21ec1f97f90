package app.speech

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.speech.tts.Voice
import android.util.Log
import ca.weltatec.belvito.R
import app.locale2.LocaleHelper
import app.locale2.ResourceText
import app.locale2.TextResource
import playback.ActiveIds
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.coroutineContext

class Speaker(app: Context) {
	private val appContext = app.applicationContext
	private val _speaking = MutableStateFlow(false)
	val speaking: MutableStateFlow<Boolean> = _speaking
	@Volatile var flags = UtteranceFlags()
	val pendingCount = AtomicInteger(0)

	private val activeIds = ActiveIds()

	/** Accumulates text that [flushBuffer] then speaks as one utterance. */
	val textBuffer = StringBuilder()

	/**
	 * Playback queue used when [speak] is asked to queue the text. Its
	 * pending count is checked together with [activeIds] before [speaking]
	 * is cleared.
	 */
	val queue = TtsPlayer(
		scope = CoroutineScope(SupervisorJob() + Dispatchers.Default),
		onChunk = RouteCallback(this, 0),
		shouldContinue = { pendingCount.get() > 0 },
		onPlayingChanged = RouteCallback(this, 1),
		onComplete = { flags.failed = true }
	)

	/** Last rate and pitch passed to [configure]; reapplied after [speakPrivately]. */
	@Volatile private var speechRate: Float = 1.0f
	@Volatile private var pitch: Float = 1.0f

	/**
	 * Set when the selected language had no installed voice and the engine
	 * fell back to the system default.
	 */
	private val _languageFallbackNotice = MutableStateFlow<TextResource?>(null)
	val languageFallbackNotice: StateFlow<TextResource?> = _languageFallbackNotice

	private val _busy = MutableStateFlow(false)
	val busy: StateFlow<Boolean> = _busy

	/**
	 * Engine setup finishes asynchronously, so voice, rate and pitch stored by earlier configure
	 * calls are applied only here.
	 */
	private val tts = TextToSpeech(app.applicationContext, TextToSpeech.OnInitListener { status ->
		ready = status == TextToSpeech.SUCCESS
		if (ready) {
			configure(voiceName, speechRate, pitch)
		} else {
			Log.w("Speaker", "TextToSpeech init failed: $status")
		}
	}).also { engine ->
		engine.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
			override fun onStart(utteranceId: String?) {
				if (utteranceId == null) return
				// Locks on the Speaker rather than the listener object, so this callback shares
				// the lock used by the synchronized methods.
				synchronized(this@Speaker) {
					// Ignore callbacks for utterances that are no longer tracked so
					// a late onStart can't turn `speaking` back on after
					// completeUtterance or stopSpeaking cleared it.
					if (utteranceId !in activeIds.ids) return
					activeIds.current = utteranceId
					_speaking.value = true
				}
			}

			override fun onDone(utteranceId: String?) {
				if (utteranceId != null) {
					completeUtterance(utteranceId, SpeakResult.COMPLETE)
				}
			}

			@Deprecated("Deprecated in Java")
			override fun onError(utteranceId: String?) {
				if (utteranceId != null) {
					completeUtterance(utteranceId, SpeakResult.NO_VOICE)
				}
			}
		})
	}

	@Volatile private var ready = false
	private var pendingJob: CompletableDeferred<SpeakResult>? = null

	/** Last language tag passed to [setLanguage]. */
	@Volatile private var languageTag: String? = null
	@Volatile private var voiceName: String? = null
	@Volatile var queueWhenBusy: Boolean = false
	var locale: Locale? = null

	fun describeVoice(context: Context, voice: Voice): String {
		val dialect = voice.locale.getDisplayName(
			context.resources.configuration.locales.get(0)
		)
		// Checked from highest to lowest quality, so each voice gets the first tier it reaches.
		val tier = when {
			voice.quality >= Voice.QUALITY_VERY_HIGH -> LocaleHelper.localizeContext(appContext).getString(R.string.voice_quality_very_high)
			voice.quality >= Voice.QUALITY_HIGH -> LocaleHelper.localizeContext(appContext).getString(R.string.voice_quality_high)
			voice.quality >= Voice.QUALITY_NORMAL -> LocaleHelper.localizeContext(appContext).getString(R.string.voice_quality_normal)
			else -> LocaleHelper.localizeContext(appContext).getString(R.string.voice_quality_low)
		}
		val access = context.getString(
			if (voice.isNetworkConnectionRequired) R.string.voice_network_required else R.string.voice_offline
		)
		return context.getString(
			R.string.voice_picker_row,
			dialect,
			tier,
			access
		)
	}

	/**
	 * Stores the voice, rate and pitch and applies them once the engine is
	 * ready. Without a matching installed voice the language is applied again.
	 */
	@Synchronized
	fun configure(voiceName: String?, speechRate: Float, pitch: Float) {
		this.voiceName = voiceName
		this.speechRate = speechRate
		this.pitch = pitch
		if (!ready) {
			return
		}
		// The engine gets values only within 0.5 to 2.0, so 3.0 is applied as 2.0. The stored
		// value stays unclamped.
		runCatching { tts.setSpeechRate(speechRate.coerceIn(0.5f, 2.0f)) }
		runCatching { tts.setPitch(pitch.coerceIn(0.5f, 2.0f)) }
		if (voiceName != null) {
			val voice = runCatching {
				tts.voices?.firstOrNull { it.name == voiceName }
			}.getOrNull()
			if (voice != null) {
				runCatching { tts.setVoice(voice) }
				return
			}
		}
		// Clearing locale makes setLanguage call the engine again, since it returns early for an
		// unchanged locale.
		locale = null
		setLanguage(languageTag ?: Locale.getDefault().toLanguageTag())
	}

	/** Speaks the buffered text as one utterance and empties the buffer. */
	@Synchronized
	fun flushBuffer() {
		val text = textBuffer.toString().trim()
		textBuffer.setLength(0)
		if (text.isNotEmpty()) {
			// After a streamed reply the rest follows its sentences instead of cutting them off.
			if (queueWhenBusy) enqueueSentence(text, true) else speak(text, false)
		}
	}

	/**
	 * Speaks one finished [sentence] of a streamed reply after the speech already playing: through
	 * [queue] when [queued] is set and the queue can take it, else as an engine utterance added
	 * without stopping the one before it.
	 */
	@Synchronized
	fun enqueueSentence(sentence: String, queued: Boolean) {
		// As a primary utterance it stops nothing; QUEUE_ADD plays it after the earlier ones.
		deliver(sentence, queued, primary = true)
	}

	/**
	 * Stops current speech and hands [text] to [queue]; when the queue has no
	 * key or voice id, or is unavailable, only its notice is set.
	 */
	fun speakQueued(text: String) {
		stopSpeaking()
		val queue = this.queue
		val apiKey = queue.apiKey
		if (apiKey != null && !apiKey.isBlank()) {
			val voiceId = queue.voiceId
			if (voiceId != null && !voiceId.isBlank() && !queue.authFailed) {
				queue.enqueue(text)
				return
			}
		}
		val notice = queue.status
		// An existing notice is kept rather than overwritten.
		notice.value = notice.value ?: ResourceText(R.string.cloud_voice_not_configured)
	}

	@Synchronized
	fun setLanguage(tag: String) {
		languageTag = tag
		if (!ready) {
			return
		}
		val locale = Locale.forLanguageTag(tag)
		if (locale == this.locale) {
			return
		}
		this.locale = locale
		val result = tts.setLanguage(locale)
		// Cleared first so that a supported language removes an earlier notice.
		_languageFallbackNotice.value = null
		if (result == TextToSpeech.LANG_NOT_SUPPORTED || result == TextToSpeech.LANG_MISSING_DATA) {
			Log.w("Speaker", "Voice for $tag unavailable, falling back to default")
			val language = locale.getDisplayLanguage(
				LocaleHelper.localizeContext(appContext).resources.configuration.locales.get(0)
			)
			_languageFallbackNotice.value = ResourceText(R.string.voice_language_unavailable, language)
			// this.locale keeps the requested locale, so calling again with the same tag does not
			// retry it.
			tts.setLanguage(Locale.getDefault())
		}
	}

	/** Speaks [text], through [queue] when [queued] is set and the queue can take it. */
	@Synchronized
	fun speak(text: String, queued: Boolean) {
		val trimmed = text.trim()
		if (trimmed.isEmpty()) {
			return
		}
		stopIfActive()
		deliver(trimmed, queued, primary = false)
	}

	/** Hands [text] to [queue] when [queued] is set and the queue can take it, else to the engine as a [primary] utterance or not. */
	private fun deliver(text: String, queued: Boolean, primary: Boolean) {
		// Local copy so that all writes go to one object even if flags is replaced meanwhile.
		val flags = this.flags
		flags.requested = true
		flags.idle = false
		if (queued) {
			val queue = this.queue
			if (queue.enabled) {
				val apiKey = queue.apiKey
				val voiceId = queue.voiceId
				val canEnqueue = !(apiKey == null || apiKey.isBlank() ||
					voiceId == null || voiceId.isBlank() || queue.authFailed)
				if (canEnqueue) {
					this.queue.enqueue(text)
					return
				}
			}
		}
		speakUtterance(text, primary = primary)
	}

	/**
	 * Hands [text] to the engine under [utteranceId]. A [primary] utterance
	 * becomes the current one whose end completes [pendingJob]; other
	 * utterances first stop a current one.
	 */
	@Synchronized
	fun speakUtterance(
		text: String,
		utteranceId: String = "sl-${System.nanoTime()}",
		primary: Boolean = false
	): Boolean {
		// A primary utterance must not stop itself; other utterances end any current one first.
		if (!primary) {
			stopIfActive()
		}
		if (!ready) {
			flags.failed = true
			Log.w("Speaker", "TTS not ready; reply dropped")
			return false
		}
		activeIds.ids.add(utteranceId)
		if (primary) {
			activeIds.current = utteranceId
		}
		// Mirrors the number of tracked ids so it can be read without the lock.
		pendingCount.set(activeIds.ids.size)
		_speaking.value = true
		// QUEUE_ADD keeps earlier tracked utterances playing in order.
		val speakResult = tts.speak(text, TextToSpeech.QUEUE_ADD, Bundle(), utteranceId)
		if (speakResult != TextToSpeech.SUCCESS) {
			// The engine refused the request, so onDone/onError will not fire
			// for this id; drop it here.
			flags.failed = true
			Log.w("Speaker", "tts.speak failed: $speakResult")
			completeUtterance(utteranceId, SpeakResult.NO_VOICE)
		}
		return speakResult == TextToSpeech.SUCCESS
	}

	/**
	 * Speaks [text] with an offline voice routed to [device] and waits until
	 * the utterance ends.
	 */
	suspend fun speakPrivately(text: String, device: () -> String?): SpeakResult {
		if (!ready || text.isBlank()) {
			return SpeakResult.NO_VOICE
		}
		val utteranceId = "private-${System.nanoTime()}"
		val done = CompletableDeferred<SpeakResult>()
		val route = AudioRouteMonitor(appContext, device)
		try {
			if (!route.probeRoute()) {
				return SpeakResult.NO_GLASSES
			}
			// Losing the route mid-utterance ends it with NO_GLASSES, which also completes done.
			if (!route.startMonitoring { finishUtterance(utteranceId, SpeakResult.NO_GLASSES) }) {
				return SpeakResult.NO_GLASSES
			}
			// A cancelled caller returns here before any engine state is changed.
			coroutineContext.ensureActive()
			synchronized(this) {
				// The route may have dropped while connecting.
				if (!route.isRoutedToNamedDevice()) return SpeakResult.NO_GLASSES
				// Other speech that is pending makes this call return rather than cut that speech
				// off.
				if (pendingCount.get() > 0) return SpeakResult.INTERRUPTED
				if ((queue.session?.counter?.get() ?: 0) > 0) return SpeakResult.INTERRUPTED
				val language = Locale.forLanguageTag(
					languageTag ?: Locale.getDefault().toLanguageTag()
				).language
				val voice = runCatching {
					// Only installed offline voices of the language are used, and the highest
					// quality comes first.
					tts.voices.orEmpty().filter { candidate ->
						!candidate.isNetworkConnectionRequired &&
							candidate.locale.language == language &&
							candidate.features?.contains(TextToSpeech.Engine.KEY_FEATURE_NOT_INSTALLED) != true
					}.sortedWith(compareByDescending<Voice> { it.quality }).firstOrNull()
				}.getOrNull() ?: return SpeakResult.NO_VOICE
				if (tts.setVoice(voice) != TextToSpeech.SUCCESS) return SpeakResult.NO_VOICE
				try {
					if (tts.setAudioAttributes(AudioRouteMonitor.playbackAttributes) != TextToSpeech.SUCCESS) {
						return SpeakResult.NO_GLASSES
					}
					// Set before speaking so that a refused request, which completes the utterance
					// at once, still resolves done with NO_VOICE.
					pendingJob = done
					speakUtterance(text.trim(), utteranceId, primary = true)
				} finally {
					tts.setAudioAttributes(
						AudioAttributes.Builder()
							.setLegacyStreamType(AudioManager.STREAM_MUSIC)
							.build()
					)
					configure(voiceName, speechRate, pitch)
				}
			}
			// Awaited outside the lock so engine callbacks and route loss can take it to complete
			// done.
			return done.await()
		} finally {
			// Does nothing if the utterance already ended. If the caller was cancelled while
			// waiting, it stops the still-current utterance.
			finishUtterance(utteranceId)
			route.close()
		}
	}

	/** Stops playback, empties the buffer and the queue, and resets the state. */
	fun stopSpeaking() {
		synchronized(this) {
			pendingJob?.complete(SpeakResult.INTERRUPTED)
			pendingJob = null
			activeIds.ids.clear()
			activeIds.current = null
			// Marks an interruption only when something was playing or buffered.
			if (_speaking.value || textBuffer.isNotEmpty()) {
				flags.interrupted = true
			}
			synchronized(this) {
				textBuffer.setLength(0)
			}
			queue.stop()
			if (ready) {
				tts.stop()
			}
			pendingCount.set(0)
			_speaking.value = false
		}
	}

	@Synchronized
	fun stopIfActive() {
		// current is set by onStart or by a primary utterance, so this stops only speech that has
		// begun or a private utterance.
		if (activeIds.current != null) {
			stopSpeaking()
		}
	}

	/** Ends the current utterance with [reason] if [utteranceId] is the current one. */
	@Synchronized
	fun finishUtterance(utteranceId: String, reason: SpeakResult = SpeakResult.INTERRUPTED) {
		if (activeIds.current != utteranceId) {
			return
		}
		pendingJob?.complete(reason)
		stopSpeaking()
	}

	/**
	 * Remove [utteranceId] from the active set; clear [speaking] only when
	 * nothing is left here or in [queue].
	 */
	@Synchronized
	fun completeUtterance(utteranceId: String, reason: SpeakResult) {
		// Read before removal because removing the id also clears current below.
		val wasCurrent = activeIds.current == utteranceId
		val removed = activeIds.ids.remove(utteranceId)
		// A callback for an id already cleared by stopSpeaking, or a second callback for the same
		// id, changes nothing.
		if (!removed) {
			return
		}
		if (activeIds.current == utteranceId) {
			activeIds.current = null
		}
		if (reason == SpeakResult.NO_VOICE) {
			flags.failed = true
		}
		// Only the current utterance completes the waiting job.
		if (wasCurrent) {
			pendingJob?.complete(reason)
			pendingJob = null
		}
		pendingCount.set(activeIds.ids.size)
		if (activeIds.ids.size == 0) {
			// While the queue session still has pending items, speaking stays true.
			if ((queue.session?.counter?.get() ?: 0) <= 0) {
				flags.idle = true
				_speaking.value = false
			}
		}
	}
}
