package app.settings;

import E6.A_2;

import androidx.core.content.FileProvider;

import ca.weltatec.belvito.BelvitoApp;

import java.io.File;

import kotlin.jvm.functions.Function2;

/**
 * Writes the content to a named file in the cache's exports folder and returns a URI from the
 * app's file provider.
 */
public final class ExportFileWriter extends K6.i_2 implements Function2 {
    public final String $content;
    public final String $fileName;
    public final SettingsBackupRepository this$0;

    public ExportFileWriter(String fileName, SettingsBackupRepository repository, String content, I6.c_2 continuation) {
        super(2, continuation);
        this.$fileName = fileName;
        this.this$0 = repository;
        this.$content = content;
    }

    @Override
    public final I6.c_2 create(Object obj, I6.c_2 continuation) {
        return new ExportFileWriter(this.$fileName, this.this$0, this.$content, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ExportFileWriter) create((d7.B_2) obj, (I6.c_2) continuation)).invokeSuspend(A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        BelvitoApp belvitoApp = this.this$0.app;
        J6.a_2 coroutineSingletons = J6.a_2.COROUTINE_SUSPENDED;
        r4.a_2.Q(obj);
        String fileName = this.$fileName;
        // The name must be a bare file name without any path parts.
        if (a7.m_2.W0(fileName) || !fileName.equals(new File(fileName).getName()) || a7.m_2.M0(fileName, '\\')) {
            // Thrown before any folder or file is created.
            throw new IllegalArgumentException("Failed requirement.");
        }
        File file = new File(belvitoApp.getCacheDir(), "exports");
        // The result is ignored: it is also false when the folder already exists.
        file.mkdirs();
        File file2 = new File(file, fileName);
        P6.j.N(file2, this.$content);
        // The authority is the package name plus ".fileprovider".
        return FileProvider.d(belvitoApp, belvitoApp.getPackageName() + ".fileprovider", file2);
    }
}
