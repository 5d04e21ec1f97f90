package app.settings

import android.graphics.Bitmap
import app.share.ShareRepository
import java.io.ByteArrayOutputStream

class SaveTurnThumbnail(
    @JvmField val text: String,
    @JvmField val thumbnail: Bitmap?,
    @JvmField val repository: ShareRepository,
    @JvmField val conversationId: String,
    @JvmField val role: String,
    completion: I6.c_2<Any?>?,
) : K6.i_2(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: I6.c_2<*>): I6.c_2<Unit> =
        SaveTurnThumbnail(text, thumbnail, repository, conversationId, role, completion as I6.c_2<Any?>)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as I6.c_2<*>) as SaveTurnThumbnail).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = J6.a_2.COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            r4.a_2.Q(result)
            return Unit
        }
        r4.a_2.Q(result)
        // Nothing is saved when W0 holds for text, even if a thumbnail is present.
        if (!a7.m_2.W0(text)) {
            // The photo is stored as a JPEG thumbnail next to the turn.
            val jpeg = thumbnail?.let { ByteArrayOutputStream().use { stream ->
                check(it.compress(Bitmap.CompressFormat.JPEG, 75, stream))
                stream.toByteArray()
            } }
            val dao = repository.historyDao as HistoryDaoImpl
            // createdAt is taken when this coroutine body runs, not when the block was created.
            val turn = HistoryTurn(id = 0L, conversationId = conversationId, createdAt = System.currentTimeMillis(), role = role, text = text, thumbnail = jpeg)
            // Set before the call, so a resume after suspension goes to the label-1 branch.
            label = 1
            val outcome = r4.a_2.I(dao.db, false, true, B.s0_2(22, dao, turn), this)
            if (outcome === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
