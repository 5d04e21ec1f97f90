package app.ui5;

import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

public abstract class ViewModelHelperKt {
    /**
     * Key for an owner supplied from outside; viewModel checks it first.
     */
    public static final StaticProvidableCompositionLocal viewModelKey = new StaticProvidableCompositionLocal(() -> null);

    /**
     * Falls back to the owner found from the view under LocalView.
     */
    public static final ViewModelStoreOwner viewModel(Composer this_viewModel) {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this_viewModel.consume(viewModelKey);
        if (owner == null) {
            // Nothing provided: fall back to the owner attached to the current view.
            this_viewModel.startReplaceGroup(1260197608);
            owner = ViewTreeViewModelStoreOwner.get(this_viewModel.consume(AndroidCompositionLocals_androidKt.getLocalView()));
        } else {
            this_viewModel.startReplaceGroup(1260196492);
        }
        this_viewModel.endReplaceGroup();
        return owner;
    }
}
