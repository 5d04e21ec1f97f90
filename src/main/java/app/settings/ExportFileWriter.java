/*
 * Writes text content to a named file under the app cache's exports folder as a coroutine body,
 * and returns a FileProvider content URI for that file. The repository supplies the Application
 * used for the cache folder, package name and URI. create builds a fresh copy carrying the same
 * name, repository and content, and invoke runs that copy once with Unit.
 */
package app.settings;

import android.app.Application;

import androidx.core.content.FileProvider;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

public final class ExportFileWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $content;
    public final String $fileName;
    public final SettingsBackupRepository this$0;

    public ExportFileWriter(String fileName, SettingsBackupRepository repository, String content, Continuation continuation) {
        super(2, continuation);
        this.$fileName = fileName;
        this.this$0 = repository;
        this.$content = content;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ExportFileWriter(this.$fileName, this.this$0, this.$content, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ExportFileWriter) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Application belvitoApp = this.this$0.app;
        Object coroutineSingletons = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        String fileName = this.$fileName;
        // The name must be a bare file name without any path parts.
        if (StringsKt.isBlank(fileName) || !fileName.equals(new File(fileName).getName()) || StringsKt.contains(fileName, '\\', false)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        File file = new File(belvitoApp.getCacheDir(), "exports");
        // The result of mkdirs is ignored: it returns false when the folder already exists, and if
        // the folder can't be made, writeText fails instead.
        file.mkdirs();
        File file2 = new File(file, fileName);
        // Replaces any earlier export with the same name.
        FilesKt.writeText(file2, this.$content, Charsets.UTF_8);
        // The authority must match a FileProvider declared for this package whose paths cover the
        // cache exports folder, or getUriForFile throws.
        return FileProvider.getUriForFile(belvitoApp, belvitoApp.getPackageName() + ".fileprovider", file2);
    }
}
