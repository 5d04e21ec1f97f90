/*
 * Turns recognized speech into a VoiceCommand, or null when it is not a command, and spots
 * questions that need the camera. parseCommand lowercases the text and strips accents and
 * punctuation. It then drops leading wake words and rejects questions. Next it tries exact replay
 * and reply phrases, then the English and Portuguese regexes in a fixed order, and the first match
 * wins. The patterns are written for that lowercase, accent-free form. isVisionRequest uses a
 * looser substring check over visionPhrases.
 */
package app.chat

import java.text.Normalizer
import java.util.regex.Pattern

object IntentMatcher {
    /**
     * NFD splits an accented letter into its base letter plus combining marks, and \p{Mn} removes
     * the marks, so "ação" becomes "acao".
     */
    fun stripAccents(str: String): String {
        val nfdNormalizedString = Normalizer.normalize(str, Normalizer.Form.NFD)
        val pattern = Pattern.compile("\\p{Mn}+")
        return pattern.matcher(nfdNormalizedString).replaceAll("")
    }

    fun parseCommand(text: String): VoiceCommand? {
        var lowercase = text.lowercase()
        lowercase = stripAccents(lowercase)

        // Remove all punctuation
        var cleaned = lowercase.replace(Regex("[^a-z0-9' ]"), " ")
        // Collapse spaces
        cleaned = cleaned.replace(Regex("\\s+"), " ").trim()

        // Anything other than a letter, digit, apostrophe or space is now one space, so "Hey,
        // Belvito! Take a photo." becomes "hey belvito take a photo". Empty text or text over 90
        // characters gives null.
        if (cleaned.isBlank() || cleaned.length > 90) {
            return null
        }

        // Remove wake words
        val noWake = cleaned.removePrefix("hey belvito ")
            .removePrefix("belvito ")
            .removePrefix("please ")
            .removePrefix("por favor ")
            .trim()

        // Questions are not commands
        if (questionPattern.containsMatchIn(noWake) || questionPatternPt.containsMatchIn(noWake)) {
            // Question patterns look only at the start, so "what is this" gives null while "take a
            // photo of what is this" goes on.
            return null
        }

        // Instant replay
        val replayCommands = setOf("save that", "save replay", "save the replay", "save instant replay",
            "guarda isso", "guarda isto", "salva isso", "salva isto", "guardar replay")
        // Only exact matches count. Wake words are removed once each, in order, so "hey belvito
        // please save that" becomes "save that".
        if (replayCommands.contains(noWake)) {
            return SaveReplay
        }

        // Reply to message
        val replyCommands = setOf("reply to message", "reply to the message", "reply to last message",
            "reply to the last message", "responde a mensagem", "responder a mensagem")
        if (replyCommands.contains(noWake)) {
            return ReplyToMessage
        }

        // Checks run in fixed order and the first match wins: "cut the film footage" fits both the
        // stop and start patterns and gives StopRecording.
        if (stopRecordingPattern.containsMatchIn(noWake) || stopRecordingPatternPt.containsMatchIn(noWake)) {
            return StopRecording
        }

        if (takePhotoPattern.containsMatchIn(noWake)) {
            // "take a photo and describe it" gives TakePhotoAction(true). Without a follow-up clause
            // the flag is false.
            val describeQuestion = describeAfterPhotoPattern.containsMatchIn(noWake)
            return TakePhotoAction(describeQuestion)
        }

        // Portuguese photo requests use their own follow-up pattern: "tira uma foto e descreve"
        // gives TakePhotoAction(true).
        if (takePhotoPatternPt.containsMatchIn(noWake)) {
            val describeQuestion = describeAfterPhotoPatternPt.containsMatchIn(noWake)
            return TakePhotoAction(describeQuestion)
        }

        if (startRecordingPattern.containsMatchIn(noWake) || startRecordingPatternPt.containsMatchIn(noWake)) {
            return StartRecording
        }

        return null
    }

    /**
     * Only whole strings match, written for lowercase text without accents. Trailing spaces, dots
     * and exclamation marks are allowed, so "ok thanks!" matches but "thanks for that" does not.
     */
    val DISMISS_PATTERN = Regex("^(ok(ay)? )?(thanks|thank you|that'?s all|that is all|stop|stop listening|goodbye|bye|never ?mind|cancel|no thanks|i'?m good|that'?s it)[ .!]*$")
    val DISMISS_PATTERN_PT = Regex("^((ok|okay|pronto) )?(muito )?(obrigad[oa]|e tudo|e so|chega|tchau|adeus|ate logo|ate ja|nada mais|esquece|cancela|para|pare|pronto|ja esta|esta bem)[ .!]*$")

    /**
     * Only the sentence start is checked, and "is" and "are" count as question words, so "is it
     * raining" is never a command.
     */
    val questionPattern = Regex("^(how|what|what's|whats|why|where|when|who|which|does|do you|is|are|should|could you explain|explain|tell me how)\\b")
    val stopRecordingPattern = Regex("\\b(stop|end|finish|save|cut)\\b.*\\b(record|recording|video|filming|footage)\\b|\\bthat'?s a wrap\\b|\\b(stop|end) (the )?(record|recording|video)\\b")
    /**
     * The optional "hey \w+ " accepts any name after hey, since only "hey belvito " is stripped
     * beforehand.
     */
    val startRecordingPattern = Regex("\\b(record|film|shoot|start|begin|take|capture|make)\\b.*\\b(video|recording|film|footage|clip)\\b|^(hey \\w+ )?(start )?(recording|record|filming)\\b|\\b(start|begin) (record|recording|filming)\\b|\\brecord (this|what i see|my view|everything)\\b")
    val takePhotoPattern = Regex("\\b(take|snap|capture|grab|shoot|get|click)\\b.*\\b(photo|picture|pic|photograph|snapshot|screenshot)\\b|\\b(photo|picture|pic) of (this|that|it|what)\\b|^(hey \\w+ )?(snap|photo|picture)( this| that| it)?$")
    val describeAfterPhotoPattern = Regex("\\b(and|then)\\b.*\\b(tell|describe|what|read|identify|explain|say|translate|look|is it|are they)\\b")

    val questionPatternPt = Regex("^(como|o que|que|qual|quais|porque|por que|onde|quando|quem|quanto|quantos|quantas|sera que|podes explicar|pode explicar|explica|explique)\\b")
    /**
     * Portuguese command patterns are anchored at the start but allow any run of filler words
     * first, each followed by a space, so "podes parar de gravar" matches.
     */
    val stopRecordingPatternPt = Regex("^((ok|okay|pronto|agora|belvito|por favor|podes|pode|consegues|consegue|quero|queria|vamos|vou|me|tu|voce) )*(para|pare|parar|termina|termine|terminar|acaba|acabe|acabar|finaliza|finalize|finalizar)\\b.*\\b(gravar|gravacao|video|filmar|filmagem)\\b")
    val startRecordingPatternPt = Regex("^((ok|okay|pronto|agora|belvito|por favor|podes|pode|consegues|consegue|quero|queria|vamos|vou|me|tu|voce) )*((grava|grave|gravar|filma|filme|filmar|faz|faca|fazer)\\b.*\\b(video|gravacao|filmagem|clip|clipe)\\b|(comeca|comece|comecar|inicia|inicie|iniciar) a (gravar|filmar)\\b|(grava|grave|gravar|filma|filme|filmar)( isto| isso| tudo)?$)")
    val takePhotoPatternPt = Regex("^((ok|okay|pronto|agora|belvito|por favor|podes|pode|consegues|consegue|quero|queria|vamos|vou|me|tu|voce) )*((tira|tire|tirar|bate|bata|bater|faz|faca|fazer|captura|capture|capturar)\\b.*\\b(foto|fotos|fotografia|imagem)\\b|(fotografa|fotografe|fotografar)( isto| isso| aquilo)?$)")
    val describeAfterPhotoPatternPt = Regex("\\b(e|depois)\\b.*\\b(diz|diga|dizer|descreve|descreva|descrever|o que|le|leia|ler|identifica|identifique|explica|explique|traduz|traduza|ve|veja)\\b")

    /**
     * These are matched as plain substrings, so entries must be lowercase and without accents.
     */
    val visionPhrases = listOf(
        "look at", "looking at", "what am i looking", "do you see", "can you see",
        "in front of me", "read this", "read that", "read the", "what's this", "what is this",
        "what's that", "what is that", "what colour", "what color", "this sign",
        "this label", "this screen", "scan this", "scan the",
        "o que e isto", "o que e isso", "o que e aquilo", "o que estou a ver",
        "o que estou vendo", "o que ves", "consegues ver", "le isto", "le isso",
        "leia isto", "leia isso", "de que cor", "qual e a cor", "a minha frente",
        "na minha frente", "este sinal", "esta placa", "esta etiqueta", "este rotulo",
        "este ecra", "esta tela"
    )

    /**
     * No punctuation is removed here, unlike parseCommand: "O que é isto?" becomes "o que e
     * isto?", which still contains "o que e isto". A phrase anywhere in the question counts.
     */
    fun isVisionRequest(question: String): Boolean {
        val q = question.lowercase()
        val stripped = stripAccents(q)
        return visionPhrases.any { stripped.contains(it) }
    }
}
