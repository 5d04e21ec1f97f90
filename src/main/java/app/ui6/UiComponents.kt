/*
 * Provides composables for a message dialog that keeps showing its last text, a GL-rendered
 * backdrop card, a titled surface section and a top bar scaffold, plus a reader of the activity's
 * integer flow. Each composable has the same shape: it calls c0 with a fixed number and folds
 * argument changes into a dirty bitmask. It runs its body only when T accepts that mask and
 * otherwise calls W, then assigns a lambda holding the same arguments to d of the object returned
 * by t. Values that must survive across calls are read back with Q, rebuilt when the c0.k_2.a
 * sentinel or a changed key is seen, and written with l0.
 */
@file:JvmName("UiComponents")

package app.ui6

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.opengl.GLSurfaceView
import app.defaults.DefaultActions
import app.ui6.GlSurfaceLifecycleEffect
import app.fonts.FontRepository
import app.recompose.ThreeArgRestartLambda
import app.restart.BooleanModifierLambda
import app.semantics.ContentDescriptionSemantics
import app.theme.AppDimens
import app.titles.MultiLambdaDummy
import app.ui.screens.ScreenContentLambda
import app.ui4.MultiLambda
import ca.weltatec.belvito.MainActivity
import ca.weltatec.belvito.R

// Default actions content for [scaffold].
@JvmField
val backdropContent: m0.o_2 = m0.o_2(DefaultActions(6), false, 3223104)

/**
 * Each argument takes two bits of dirty: 4/2 for message, 32/16 for actionLabel, 256/128 for
 * onAction and 16384/8192 for onDismiss, with the larger value when f or h reports a change. Bits
 * 2 and 4 of defaults set both bits of a slot (0x30, 0x180) and later replace that argument with
 * null.
 */
fun dialog(
    message: String?,
    actionLabel: String?,
    onAction: Function0<*>?,
    onDismiss: Function0<*>,
    composer: c0.F_2,
    changed: Int,
    defaults: Int,
) {
    composer.c0(-685920386)
    var dirty = (if (composer.f(message)) 4 else 2) or changed
    val labelDefaulted = defaults and 2
    var label = actionLabel
    dirty = if (labelDefaulted != 0) {
        dirty or 0x30
    } else {
        dirty or (if (composer.f(actionLabel)) 32 else 16)
    }
    val actionDefaulted = defaults and 4
    var action = onAction
    dirty = if (actionDefaulted != 0) {
        dirty or 0x180
    } else {
        dirty or (if (composer.h(onAction)) 256 else 128)
    }
    dirty = dirty or 0xc00
    // onDismiss is compared only when changed carries no bits for it; otherwise the caller's bits
    // stand.
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.h(onDismiss)) 16384 else 8192)
    }
    // 0x2493 keeps bit 0 and the low bit of each slot. With every argument unchanged, the mask is
    // 2+16+128+1024+8192 = 9362, which makes the second argument false.
    if (composer.T(dirty and 1, (dirty and 0x2493) != 9362)) {
        if (labelDefaulted != 0) {
            label = null
        }
        if (actionDefaulted != 0) {
            action = null
        }
        val resources = composer.j(S0.L_2.c) as Resources
        var surface = composer.Q()
        if (surface === c0.k_2.a) {
            // The one-element array is created once from the first message; later calls only
            // overwrite its slot, so a null first message leaves it null until a non-null one
            // arrives.
            surface = arrayOf(message)
            composer.l0(surface)
        }
        @Suppress("UNCHECKED_CAST")
        val lastMessage = surface as Array<String?>
        // Remembers the last non-null message.
        if (message != null) {
            lastMessage[0] = message
        }
        // The FontRepository item exists only when both label and action are non-null; if either
        // one is missing, it is dropped.
        val secondItem = if (label != null && action != null) {
            FontRepository(12, label, action)
        } else {
            null
        }
        // The first argument tracks message != null, while DialogBody reads lastMessage, so after
        // message becomes null the body still has the previous text.
        s.z_2.c(
            message != null,
            null,
            motion.L_2.c().a(motion.L_2.d(null, 3)),
            motion.L_2.h().a(motion.L_2.e(null, 3)),
            null,
            m0.t_2.d(
                -160446042,
                DialogBody(lastMessage, secondItem, onDismiss, resources, 0),
                composer,
            ),
            composer,
            200064,
            18,
        )
    } else {
        composer.W()
    }
    val endRestartGroup = composer.t()
    if (endRestartGroup != null) {
        // Captures label and action after defaulting, so when the defaults bits were set, they are
        // null here.
        endRestartGroup.d = DialogRestartLambda(message, label, action, onDismiss, changed, defaults)
    }
}

// Shows the GL renderer in a rounded card-sized surface.
fun glBackdrop(
    isDarkTheme: Boolean,
    modifier: s0.q_2?,
    composer: c0.F_2,
    stamp: Int,
) {
    composer.c0(-890614392)
    // dirty gets 4 or 2 from whether g reports a new isDarkTheme, plus 0x30 always and whatever
    // stamp carries, so bit 4 is always set for the 0x13 check below.
    val dirty = (if (composer.g(isDarkTheme)) 4 else 2) or stamp or 0x30
    val resultModifier: s0.q_2?
    if (composer.T(dirty and 1, (dirty and 0x13) != 18)) {
        val context = composer.j(S0.L_2.b) as Context
        val resources = composer.j(S0.L_2.c) as Resources
        val contentDescription = resources.getString(R.string.backdrop_cd)
        val empty = c0.k_2.a
        val contextChanged = composer.f(context)
        var surface = composer.Q()
        // The renderer is rebuilt only for a new Context, and it must exist before the view
        // because setRenderer receives it while the view is built.
        if (contextChanged || surface === empty) {
            surface = GlRenderer(context)
            composer.l0(surface)
        }
        val renderer = surface as GlRenderer
        val contextChangedForView = composer.f(context)
        var storedView = composer.Q()
        if (contextChangedForView || storedView === empty) {
            val view = GLSurfaceView(context)
            // The ES 2 context version and config (8-bit RGB, no alpha, 16-bit depth, no stencil)
            // must be set before setRenderer, which GLSurfaceView accepts only once per view.
            view.setEGLContextClientVersion(2)
            view.setEGLConfigChooser(8, 8, 8, 0, 16, 0)
            view.setPreserveEGLContextOnPause(true)
            val drawable = GradientDrawable()
            drawable.setColor(Color.rgb(17, 19, 23))
            // The radius is 28 dp converted to pixels, so at density 2.75 it is 77 px;
            // clipToOutline then clips drawing to that rounded background.
            drawable.cornerRadius = resources.displayMetrics.density * 28.0f
            view.background = drawable
            view.clipToOutline = true
            view.setRenderer(renderer)
            // WHEN_DIRTY draws only when a render is requested, not on every frame.
            view.renderMode = GLSurfaceView.RENDERMODE_WHEN_DIRTY
            composer.l0(view)
            storedView = view
        }
        val view = storedView as GLSurfaceView
        val lifecycle = (composer.j(X1.i_2.a) as androidx.lifecycle.x_2).lifecycle
        var acc = composer.Q()
        if (acc === empty) {
            // Seeded only on the first pass: true when the lifecycle state compares at or above
            // RESUMED.
            acc = c0.f_2.x(
                (lifecycle as androidx.lifecycle.z_2).d.compareTo(androidx.lifecycle.p_2.RESUMED) >= 0,
            )
            composer.l0(acc)
        }
        val playbackActive = acc as c0.X
        var animatorsAcc = composer.Q()
        if (animatorsAcc === empty) {
            // areAnimatorsEnabled is false when the system animator duration scale is zero; it too
            // is read only once here.
            animatorsAcc = c0.f_2.x(ValueAnimator.areAnimatorsEnabled())
            composer.l0(animatorsAcc)
        }
        val animatorsEnabled = animatorsAcc as c0.X
        val lifecycleChanged = composer.h(lifecycle) or composer.h(view)
        var lifecycleEffect = composer.Q()
        // Rebuilt only when the lifecycle or view instance changes; c0.f_2.d receives the
        // lifecycle and this Function1 on each pass.
        if (lifecycleChanged || lifecycleEffect === empty) {
            val effect = GlSurfaceLifecycleEffect(lifecycle, playbackActive, animatorsEnabled, view, 3)
            composer.l0(effect)
            lifecycleEffect = effect
        }
        c0.f_2.d(lifecycle, lifecycleEffect as Function1<*, *>, composer)
        val playbackKey = playbackActive.value as Boolean
        val viewChanged = composer.h(view)
        var frameTimer = composer.Q()
        if (viewChanged || frameTimer === empty) {
            frameTimer = FrameTimerCoroutine(view, playbackActive, null)
            composer.l0(frameTimer)
        }
        // The frame timer goes to c0.f_2.e keyed on the current playback value, and it is rebuilt
        // only when the view changes.
        c0.f_2.e(composer, playbackKey, frameTimer as Function2<*, *, *>)
        var timeAcc = composer.Q()
        if (timeAcc === empty) {
            timeAcc = c0.c0_2(0.0f)
            composer.l0(timeAcc)
        }
        val timeSec = timeAcc as c0.c0_2
        val darkKey: Boolean = isDarkTheme
        val playbackValue = playbackActive.value as Boolean
        val animatorsValue = animatorsEnabled.value as Boolean
        // (dirty and 0xe) == 4 holds when g reported a new isDarkTheme and stamp adds no bits 1 to
        // 3; only then is RenderAction rebuilt with the new theme.
        val darkChanged = (dirty and 0xe) == 4
        var renderAction = composer.Q()
        if (darkChanged || renderAction === empty) {
            val action = RenderAction(isDarkTheme, playbackActive, animatorsEnabled, timeSec, null)
            composer.l0(action)
            renderAction = action
        }
        c0.f_2.f(darkKey, playbackValue, animatorsValue, renderAction as Function2<*, *, *>, composer)
        // Oscillates between -0.8 and -0.4 over time.
        val handle = Math.sin((timeSec.f() * 0.35f).toDouble()).toFloat() * 0.2f + -0.6f
        val clipped = w0.g_2.b(B.J0_2.e(B.J0_2.a, 232), J.e_2.a(28))
        val colors = arrayOf(
            z0.q_2(z0.w_2.d(4280559664L)),
            z0.q_2(z0.w_2.d(4279243286L)),
        )
        val colorList = L3.a_2.e0(colors)
        // Packed (x, y) offsets: gradient runs from (0, 0) to (0, +infinity).
        val start = (0.0f.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL)
        val end = (0.0f.toRawBits().toLong() shl 32) or
            (Float.POSITIVE_INFINITY.toRawBits().toLong() and 0xffffffffL)
        val contentPadding = v.x_2.e(clipped, z0.A_2(colorList, start, end))
        val descriptionChanged = composer.f(contentDescription)
        var semantics = composer.Q()
        if (descriptionChanged || semantics === empty) {
            semantics = ContentDescriptionSemantics(contentDescription, 10)
            composer.l0(semantics)
        }
        val containerModifier = Z0.p_2.a(contentPadding, false, semantics as Function1<*, *>)
        val measurePolicy = B.r_2.d(s0.b_2.e, false)
        val currentCompositeKeyHash = composer.T.hashCode()
        val currentProviderValues = composer.l()
        val materialized = s0.a_2.c(composer, containerModifier)
        val factory = R0.g_2.b
        // From e0 to p(true) the calls run in a fixed order: k(factory) when composer.S is true,
        // otherwise o0, then the G and C updates; keep this order and the closing p(true).
        composer.e0()
        if (composer.S) {
            composer.k(factory)
        } else {
            composer.o0()
        }
        c0.f_2.G(composer, measurePolicy, R0.g_2.f)
        c0.f_2.G(composer, currentProviderValues, R0.g_2.e)
        c0.f_2.G(composer, currentCompositeKeyHash, R0.g_2.g)
        c0.f_2.C(composer, R0.g_2.h)
        c0.f_2.G(composer, materialized, R0.g_2.d)
        val viewChangedForFactory = composer.h(view)
        var viewFactory = composer.Q()
        if (viewChangedForFactory || viewFactory === empty) {
            viewFactory = c0.r0_2(18, view)
            composer.l0(viewFactory)
        }
        val factoryFunction = viewFactory as Function1<*, *>
        val fillMaxSize = B.J0_2.c
        // ColorAction is rebuilt whenever the renderer or handle changes, so each new handle value
        // gives r1.j.b a fresh update lambda.
        val updateChanged = composer.h(renderer) or composer.c(handle)
        var update = composer.Q()
        if (updateChanged || update === empty) {
            update = ColorAction(renderer, handle, 0)
            composer.l0(update)
        }
        r1.j.b(factoryFunction, fillMaxSize, update as Function1<*, *>, composer, 48, 0)
        composer.p(true)
        resultModifier = s0.n_2.a
    } else {
        composer.W()
        resultModifier = modifier
    }
    val endRestartGroup = composer.t()
    if (endRestartGroup != null) {
        endRestartGroup.d = BooleanModifierLambda(isDarkTheme, resultModifier, stamp, 4)
    }
}

fun labeledSection(
    modifier: s0.q_2?,
    title: String?,
    content: m0.o_2?,
    composer: c0.F_2,
    changed: Int,
    defaults: Int,
) {
    composer.c0(-110952466)
    var sectionModifier = modifier
    var sectionTitle = title
    val modifierDefaulted = defaults and 1
    // Bit 1 of defaults marks modifier as defaulted and forces its slot to 6; otherwise modifier
    // is compared only if changed has no bits for it.
    var dirty = if (modifierDefaulted != 0) {
        changed or 6
    } else if ((changed and 6) == 0) {
        (if (composer.f(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    val titleDefaulted = defaults and 2
    if (titleDefaulted != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.f(title)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.h(content)) 256 else 128)
    }
    // With modifier, title and content all unchanged, the masked value is 2+16+128 = 146 and the
    // second argument is false.
    if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
        if (modifierDefaulted != 0) {
            sectionModifier = s0.n_2.a
        }
        if (titleDefaulted != 0) {
            sectionTitle = null
        }
        // modifier is null-asserted, so a caller passing null must also set bit 1 of defaults, or
        // this throws NullPointerException.
        Z.t_2.c(
            sectionModifier!!.c(B.J0_2.a),
            J.e_2.a(AppDimens.cornerRadius),
            Z.t_2.j((composer.j(Z.d0_2.a) as Z.c0_2).p, 0L, composer, 14),
            null,
            m0.t_2.d(
                -1314361028,
                ScreenContentLambda(4, sectionTitle, content),
                composer,
            ),
            composer,
            196608,
            24,
        )
    } else {
        composer.W()
    }
    val endRestartGroup = composer.t()
    if (endRestartGroup != null) {
        endRestartGroup.d = ThreeArgRestartLambda(sectionModifier, sectionTitle, content, changed, defaults, 1)
    }
}

fun scaffold(
    title: String?,
    onBack: Function0<*>?,
    actions: Function2<*, *, *>?,
    composer: c0.F_2,
    changed: Int,
    defaults: Int,
) {
    composer.c0(307922831)
    // title is always compared; onBack only when changed has no bits in 0x30; actions is forced to
    // 0x180 when bit 4 of defaults is set, and then falls back to backdropContent.
    var dirty = (if (composer.f(title)) 4 else 2) or changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(onBack)) 32 else 16)
    }
    val actionsDefaulted = defaults and 4
    var actionsContent: Any? = actions
    if (actionsDefaulted != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.h(actions)) 256 else 128)
    }
    if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
        if (actionsDefaulted != 0) {
            actionsContent = backdropContent
        }
        val resources = composer.j(S0.L_2.c) as Resources
        val titleContent = m0.t_2.d(754209867, MultiLambdaDummy(title, 1, 0.toByte()), composer)
        val navigationIcon = m0.t_2.d(-1296199031, B.w_2(18, onBack, resources), composer)
        val actionsLambda = m0.t_2.d(1681310464, MultiLambda(10, actionsContent as Function2<*, *, *>), composer)
        val height = Z.W2_2.a
        val firstOverride = z0.q_2.f
        val otherOverride = z0.q_2.g
        val colorScheme = composer.j(Z.d0_2.a) as Z.c0_2
        // The six derived colors are built once per scheme object and cached in its c0 field, so
        // later scaffolds reuse them.
        var cached = colorScheme.c0
        if (cached == null) {
            cached = Z.V2_2(
                Z.d0_2.c(colorScheme, b0.f_2.a),
                Z.d0_2.c(colorScheme, b0.f_2.c),
                Z.d0_2.c(colorScheme, b0.f_2.b),
                Z.d0_2.c(colorScheme, b0.f_2.e),
                Z.d0_2.c(colorScheme, b0.f_2.f),
                Z.d0_2.c(colorScheme, b0.f_2.d),
            )
            colorScheme.c0 = cached
        }
        // 16L marks an unspecified color; those fall back to the scheme's colors.
        val color0 = if (firstOverride == 16L) cached.a else firstOverride
        // Only color0 takes firstOverride; the other five all take otherOverride when it is
        // specified.
        val color1 = if (otherOverride != 16L) otherOverride else cached.b
        val color2 = if (otherOverride != 16L) otherOverride else cached.c
        val color3 = if (otherOverride != 16L) otherOverride else cached.d
        val color4 = if (otherOverride != 16L) otherOverride else cached.e
        val color5 = if (otherOverride == 16L) cached.f else otherOverride
        Z.q_2.b(
            titleContent,
            null,
            navigationIcon,
            actionsLambda,
            0.0f,
            null,
            Z.V2_2(color0, color1, color2, color3, color4, color5),
            composer,
            3462,
        )
    } else {
        composer.W()
    }
    val endRestartGroup = composer.t()
    if (endRestartGroup != null) {
        // Stores actionsContent after defaulting, so with bit 4 set it holds backdropContent
        // rather than the null argument.
        endRestartGroup.d = ThreeArgRestartLambda(title, onBack, actionsContent, changed, defaults, 2)
    }
}

/**
 * Requires ActivityLocals.localActivity to hold a MainActivity. The value that U6.a_2.r yields
 * over intValueFlow must be a Number, and a Long or Double is narrowed by toInt.
 */
fun collectIntValue(composer: c0.F_2): Int {
    return (
        U6.a_2.r(
            (composer.j(ActivityLocals.localActivity) as MainActivity).intValueFlow,
            composer,
            0,
        ).value as Number
        ).toInt()
}
