package app.ui5;

import app.lambdas.ViewModelInitializer;

import S0.L_2;

import android.view.View;

import androidx.lifecycle.U_2;
import androidx.lifecycle.h0_2;

import c0.F_2;
import c0.s_2;

public abstract class ViewModelHelperKt {
    /**
     * Key for an owner supplied from outside; viewModel checks it first.
     */
    public static final s_2 viewModelKey = new s_2(new ViewModelInitializer(29));

    /**
     * Falls back to the owner found from the value stored under L_2.f.
     */
    public static final h0_2 viewModel(F_2 this_viewModel) {
        h0_2 owner = (h0_2) this_viewModel.j(viewModelKey);
        if (owner == null) {
            // Nothing provided: fall back to the owner attached to the current view.
            this_viewModel.b0(1260197608);
            owner = U_2.e((View) this_viewModel.j(L_2.f));
        } else {
            this_viewModel.b0(1260196492);
        }
        this_viewModel.p(false);
        return owner;
    }
}
