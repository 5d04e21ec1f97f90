/*
 * Writes a media file through a caller-supplied writer and reports with a Boolean whether the
 * content was written. A blank tree URI sends the file into the MediaStore image or video
 * collection under a fixed relative folder; any other value is treated as a storage-access tree
 * and a new document is created at its root. create copies the captured arguments and remembers
 * the scope, and invoke runs the body at once, which never suspends. Exceptions thrown inside the
 * write, including from the writer, end as a false result rather than propagating.
 */
package app.chat;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import android.app.Application;

import java.io.OutputStream;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

public final class SaveImageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;

    public final Application app;
    public final String treeUri;
    public final String mimeType;
    public final String displayName;
    /**
     * Receives the opened OutputStream and writes the content; the stream is closed here after the
     * writer returns or throws.
     */
    public final Function1 writer;
    /**
     * Selects the video collection and the Movies folder instead of images and Pictures; it is
     * only read on the MediaStore path.
     */
    public final boolean isVideo;

    public SaveImageCoroutine(Application belvitoApp, String treeUri, String mimeType, String displayName, Function1 writer, boolean isVideo, Continuation continuation) {
        super(2, continuation);
        this.app = belvitoApp;
        this.treeUri = treeUri;
        this.mimeType = mimeType;
        this.displayName = displayName;
        this.writer = writer;
        this.isVideo = isVideo;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SaveImageCoroutine saveImageCoroutine = new SaveImageCoroutine(this.app, this.treeUri, this.mimeType, this.displayName, this.writer, this.isVideo, continuation);
        saveImageCoroutine.scope = obj;
        return saveImageCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveImageCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Writes into a new document under the given tree, or into MediaStore when no tree is set.
    @Override
    public final Object invokeSuspend(Object obj) {
        Object result;
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Context context = this.app;
        String target = this.treeUri;
        try {
            ContentResolver contentResolver = context.getContentResolver();
            // isBlank treats empty and whitespace-only strings alike, so a tree URI of a single
            // space also takes the MediaStore path.
            boolean useMediaStore = StringsKt.isBlank(target);
            String mimeType = this.mimeType;
            String displayName = this.displayName;
            Function1 writer = this.writer;
            // Starts false and only becomes true after a stream was opened, the writer returned
            // and the stream closed without error.
            result = Boolean.FALSE;
            if (useMediaStore) {
                ContentValues contentValues = new ContentValues();
                contentValues.put("_display_name", displayName);
                contentValues.put("mime_type", mimeType);
                boolean video = this.isVideo;
                contentValues.put("relative_path", video ? "Movies/Belvito" : "Pictures/Belvito");
                Uri uriInsert = contentResolver.insert(video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                // insert and openOutputStream may both return null; either leaves the result false
                // without throwing.
                if (uriInsert != null) {
                    OutputStream outputStream = contentResolver.openOutputStream(uriInsert);
                    if (outputStream != null) {
                        try {
                            writer.invoke(outputStream);
                        } catch (Throwable th) {
                            // closeFinally closes the stream and attaches any close error to th as
                            // suppressed; the rethrow then reaches the outer catch.
                            CloseableKt.closeFinally(outputStream, th);
                            throw th;
                        }
                        outputStream.close();
                        result = Boolean.TRUE;
                    }
                }
            } else {
                // Uri.parse does not validate; a URI that is not a document tree makes
                // getTreeDocumentId throw, which the outer catch turns into false.
                Uri uri = Uri.parse(target);
                String treeDocumentId = DocumentsContract.getTreeDocumentId(uri);
                // The parent is the tree's own root document, so the new file lands directly in
                // the chosen folder.
                Uri uriCreateDocument = DocumentsContract.createDocument(contentResolver, DocumentsContract.buildDocumentUriUsingTree(uri, treeDocumentId), mimeType, displayName);
                if (uriCreateDocument != null) {
                    OutputStream outputStream2 = contentResolver.openOutputStream(uriCreateDocument);
                    if (outputStream2 != null) {
                        try {
                            writer.invoke(outputStream2);
                        } catch (Throwable th2) {
                            CloseableKt.closeFinally(outputStream2, th2);
                            throw th2;
                        }
                        outputStream2.close();
                        result = Boolean.TRUE;
                    }
                }
            }
        } catch (Throwable th3) {
            result = ResultKt.createFailure(th3);
        }
        // A caught failure is mapped to FALSE, so errors from the try block never leave this
        // method; it returns Boolean.TRUE or Boolean.FALSE.
        return result instanceof Result.Failure ? Boolean.FALSE : result;
    }
}
