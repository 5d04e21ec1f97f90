package ca.weltatec.belvito.ai

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One chat message in the Messages API form: a role and its content blocks. */
@Serializable
data class ChatMessage(val role: String, val content: List<ContentBlock>) {
    /** The text blocks joined with blank lines. */
    fun joinedText(): String = content.filterIsInstance<ContentBlock.Text>().joinToString("\n\n") { it.text }

    /** The base64 JPEG data of the first image block, or null. */
    fun firstImageData(): String? = content.filterIsInstance<ContentBlock.Image>().firstOrNull()?.source?.data

    companion object {
        /** A user message with an optional base64 JPEG; the image comes before the text. */
        fun user(text: String, imageBase64: String?): ChatMessage =
            ChatMessage("user", listOfNotNull(imageBase64?.let { ContentBlock.Image(ImageSource(it)) }, ContentBlock.Text(text)))
    }
}

@Serializable
sealed class ContentBlock {
    @Serializable
    @SerialName("text")
    data class Text(val text: String) : ContentBlock()

    @Serializable
    @SerialName("image")
    data class Image(val source: ImageSource) : ContentBlock()
}

@Serializable
data class ImageSource(val type: String, @SerialName("media_type") val mediaType: String, val data: String) {
    constructor(data: String) : this("base64", "image/jpeg", data)
}
