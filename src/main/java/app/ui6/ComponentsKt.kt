/*
 * Reusable Jetpack Compose pieces for onboarding-style and settings-style screens: icon headers,
 * tappable cards and list rows, step rows, a five-dot pager indicator, full-width buttons, a chip,
 * a pulsing round action button and two message cards. Every piece draws its colours from
 * MaterialTheme.colorScheme and its shared sizes from Dimens, and the pieces that need fixed text
 * read string resources from LocalContext at composition time. None of them holds state of its own
 * except LoadingRing's infinite animation. User actions reach the caller only through the onClick,
 * onConfirm, onDismiss and onAction lambdas passed in. SectionHeader is a container with no inner
 * padding, so rows such as TitledListItem bring their own padding when placed inside it.
 */
@file:JvmName("ComponentsKt")

package app.ui6

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AssistChip
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.icons.completedStepIcon
import app.theme.Dimens
import app.theme.accentColor
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight

private val componentsInitColor = Color(4283226468L)

/**
 * Centered icon in a round badge with a title and a description below it.
 */
@Composable
fun LabeledText(
    imageVector: ImageVector,
    label: String,
    value: String,
    modifier: Modifier
) {
    // The caller's modifier comes first, so full width and the 24/28 dp padding are always added
    // inside whatever size or placement the caller sets.
    Column(
        modifier = modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 28.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The 64 dp circle around a 30 dp icon leaves 17 dp of badge colour on each side; the icon
        // has no content description because the title below carries the meaning.
        Box(
            modifier = Modifier
                .size(64.dp)
                .background(MaterialTheme.colorScheme.surfaceVariant, CircleShape),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = imageVector,
                contentDescription = null,
                modifier = Modifier.size(30.dp),
                tint = MaterialTheme.colorScheme.primary
            )
        }
        Text(
            text = label,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge
        )
        Text(
            text = value,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

/**
 * Clickable card with an icon, a title and a subtitle; [enabled] adds a small badge next to the icon.
 */
@Composable
fun ClickableRow(
    imageVector: ImageVector,
    label: String,
    subtitle: String,
    enabled: Boolean,
    modifier: Modifier,
    onClick: () -> Unit
) {
    // Resources come from the composition's context, so the badge text is looked up again each
    // time this recomposes.
    val resources = LocalContext.current.resources
    // Background and clickable come before padding, so the rounded fill, the ripple and the tap
    // target all cover the padded edge of the card, not just its content.
    Column(
        modifier = modifier
            .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(Dimens.cornerRadius))
            .clickable(role = Role.Button, onClick = onClick)
            .padding(Dimens.contentPadding),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .size(Dimens.iconBoxSize)
                    .background(MaterialTheme.colorScheme.primary.copy(alpha = 0.16f), RoundedCornerShape(10.dp)),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = imageVector,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.primary
                )
            }
            // The weighted spacer takes all free width even when there is no badge, which keeps
            // the icon pinned to the start and the badge, when shown, pinned to the end.
            Spacer(Modifier.weight(1f))
            if (enabled) {
                Text(
                    text = resources.getString(2131755732),
                    modifier = Modifier
                        .background(MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(6.dp))
                        .padding(horizontal = 6.dp, vertical = 3.dp),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }
        Text(
            text = label,
            style = MaterialTheme.typography.titleMedium
        )
        // minLines = 2 reserves two lines even for a one-line subtitle, so cards placed side by
        // side keep a steady height; text beyond four lines is cut with an ellipsis.
        Text(
            text = subtitle,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            overflow = TextOverflow.Ellipsis,
            maxLines = 4,
            minLines = 2,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

/**
 * Row of five dots; the dot at [selected] is drawn wider and in the primary color.
 */
@Composable
fun PageIndicator(
    selected: Int
) {
    // With one dot active the row is 18 + 4 × 8 + 4 × 6 = 74 dp wide, and 5 × 8 + 4 × 6 = 64 dp
    // when none is active.
    Row(
        horizontalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        // The dot count is fixed at five; a selected value outside 0 to 4, such as -1 or 5,
        // matches no index and leaves every dot inactive.
        for (i in 0 until 5) {
            val isActive = i == selected
            val color = if (isActive) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surfaceVariant
            Box(
                modifier = Modifier
                    .size(width = if (isActive) 18.dp else 8.dp, height = 8.dp)
                    .background(color, CircleShape)
            )
        }
    }
}

@Composable
fun PrimaryButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // heightIn sets only a minimum of 52 dp, so the button can grow for larger font scales;
    // SecondaryButton uses the same sizing and shape so the two line up when stacked.
    Button(
        onClick = onClick,
        enabled = enabled,
        modifier = modifier.fillMaxWidth().heightIn(min = 52.dp),
        shape = RoundedCornerShape(Dimens.cornerRadius)
    ) {
        Text(text = text, fontSize = 16.sp)
    }
}

@Composable
fun SecondaryButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // Same size, width and corner shape as PrimaryButton, differing only in the outlined style.
    OutlinedButton(
        onClick = onClick,
        enabled = enabled,
        modifier = modifier.fillMaxWidth().heightIn(min = 52.dp),
        shape = RoundedCornerShape(Dimens.cornerRadius)
    ) {
        Text(text = text, fontSize = 16.sp)
    }
}

/**
 * Optional small title above a rounded surface card that holds [icon].
 */
@Composable
fun SectionHeader(text: String? = null, icon: @Composable () -> Unit) {
    Column {
        // With a null text only the card is drawn; the start padding equals Dimens.contentPadding
        // so the title lines up with rows that pad themselves by the same amount.
        if (text != null) {
            Text(
                text = text,
                modifier = Modifier.padding(start = Dimens.contentPadding, bottom = 6.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall
            )
        }
        // The card adds no padding, so the content lambda decides its own insets, as
        // TitledListItem does with its horizontal contentPadding.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(Dimens.cornerRadius))
        ) {
            icon()
        }
    }
}

/**
 * Clickable row with an icon, a title, an optional subtitle, an optional trailing label
 * and a trailing icon.
 */
@Composable
fun TitledListItem(
    imageVector: ImageVector,
    title: String,
    subtitle: String?,
    label: String? = null,
    onClick: () -> Unit
) {
    // Clickable comes before padding, so the whole row, including its 14 dp vertical padding, is
    // the tap target.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(role = Role.Button, onClick = onClick)
            .padding(horizontal = Dimens.contentPadding, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(Dimens.iconBoxSize)
                .background(MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(10.dp)),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = imageVector,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = MaterialTheme.colorScheme.primary
            )
        }
        Spacer(Modifier.width(Dimens.itemSpacing))
        // The weighted column takes the space left after the icon box, the optional label and the
        // arrow, so a long title or subtitle wraps or ellipsizes instead of pushing the trailing
        // items off the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = title,
                style = MaterialTheme.typography.bodyLarge
            )
            // A null subtitle leaves only the title, so rows without one are shorter.
            if (subtitle != null) {
                Text(
                    text = subtitle,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
        if (label != null) {
            Text(
                text = label,
                modifier = Modifier.padding(end = 4.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelMedium
            )
        }
        // The auto-mirrored arrow flips to point left in right-to-left layouts.
        Icon(
            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}

/**
 * Numbered step row; a done step ([enabled]) shows an icon instead of its number.
 */
@Composable
fun ItemCountRow(
    count: Int,
    title: String,
    enabled: Boolean,
    label: String? = null
) {
    val resources = LocalContext.current.resources
    Row(
        horizontalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
        verticalAlignment = Alignment.Top
    ) {
        // The fill switches between the accent colour for a done step and surfaceVariant for a
        // pending one, matching the content chosen below.
        Box(
            modifier = Modifier
                .size(26.dp)
                .background(
                    if (enabled) MaterialTheme.colorScheme.accentColor() else MaterialTheme.colorScheme.surfaceVariant,
                    CircleShape
                ),
            contentAlignment = Alignment.Center
        ) {
            // A done step shows the icon with a spoken description, tinted in the background
            // colour to contrast with the accent fill; only a pending step formats count into its
            // string, so count is ignored once enabled is true.
            if (enabled) Icon(
                imageVector = completedStepIcon(),
                contentDescription = resources.getString(2131755234),
                modifier = Modifier.size(16.dp),
                tint = MaterialTheme.colorScheme.background
            ) else Text(
                text = resources.getString(2131755783, count),
                style = MaterialTheme.typography.labelMedium
            )
        }
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = title,
                style = MaterialTheme.typography.bodyLarge
            )
            if (label != null) {
                Text(
                    text = label,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }
}

/**
 * Assist chip showing [title] on a surface-colored background.
 */
@Composable
fun HighlightedCard(
    title: String,
    enabled: Boolean,
    onClick: () -> Unit
) {
    // When enabled is false the chip uses the 60% alpha surface and onSurfaceVariant label colours
    // set below, and does not call onClick.
    AssistChip(
        onClick = onClick,
        label = { Text(text = title) },
        enabled = enabled,
        shape = RoundedCornerShape(Dimens.chipCornerRadius),
        colors = AssistChipDefaults.assistChipColors(
            containerColor = MaterialTheme.colorScheme.surface,
            labelColor = MaterialTheme.colorScheme.onSurface,
            disabledContainerColor = MaterialTheme.colorScheme.surface.copy(alpha = 0.6f),
            disabledLabelColor = MaterialTheme.colorScheme.onSurfaceVariant
        )
    )
}

/**
 * Round action button; while [loading], a pulsing ring is drawn behind it.
 */
@Composable
fun LoadingRing(
    loading: Boolean,
    secondary: Boolean,
    imageVector: ImageVector,
    label: String,
    onClick: () -> Unit
) {
    val resources = LocalContext.current.resources
    val haptic = LocalHapticFeedback.current
    // The transition is created on every composition, whether or not loading is true; the ring
    // only reads its values when it is drawn.
    val transition = rememberInfiniteTransition()
    // The ring grows while it fades out, then restarts.
    val ringScale by transition.animateFloat(
        initialValue = 1f,
        targetValue = 1.35f,
        animationSpec = infiniteRepeatable(tween(900), RepeatMode.Restart),
        label = "ring"
    )
    val ringAlpha by transition.animateFloat(
        initialValue = 0.45f,
        targetValue = 0f,
        animationSpec = infiniteRepeatable(tween(900), RepeatMode.Restart),
        label = "ringAlpha"
    )
    // Loading is checked first, so when loading and secondary are both true the loading text wins.
    val text = when {
        loading   -> resources.getString(2131755747)
        secondary  -> resources.getString(2131755785)
        else     -> resources.getString(2131755263)
    }
    // The ring is placed before the button in the Box, so it is drawn behind it; scale does not
    // change layout, so the growing ring never moves the button.
    Box(contentAlignment = Alignment.Center) {
        if (loading) {
            Box(
                modifier = Modifier
                    .size(68.dp)
                    .scale(ringScale)
                    .alpha(ringAlpha)
                    .background(MaterialTheme.colorScheme.error, CircleShape)
            )
        }
        // The 0.7 alpha dims the button only in the secondary, not-loading state; while loading it
        // turns to the error colour at full opacity.
        Box(
            modifier = Modifier
                .size(68.dp)
                .alpha(if (secondary && !loading) 0.7f else 1f)
                .background(
                    if (loading) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.primary,
                    CircleShape
                )
                .semantics { contentDescription = text }
                .clickable(role = Role.Button) {
                    // Haptic feedback fires on each tap before the caller's onClick runs.
                    haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                    onClick()
                },
            contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = imageVector,
                contentDescription = label,
                modifier = Modifier.size(30.dp),
                tint = MaterialTheme.colorScheme.onPrimary
            )
        }
    }
}

/**
 * Tinted card with a title, a message, an optional confirm button and a dismiss button.
 */
@Composable
fun ConfirmDialog(
    title: String,
    text: String,
    confirmLabel: String?,
    onConfirm: (() -> Unit)?,
    dismissable: Boolean,
    onDismiss: () -> Unit
) {
    val resources = LocalContext.current.resources
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.primary.copy(alpha = 0.12f), RoundedCornerShape(Dimens.cornerRadius))
            .padding(Dimens.contentPadding),
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        Text(
            text = title,
            style = MaterialTheme.typography.titleMedium
        )
        Text(
            text = text,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium
        )
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            // The confirm button appears only when both the label and the callback are non-null;
            // if either is missing only the dismiss button is left.
            if (confirmLabel != null && onConfirm != null) {
                // onConfirm runs first and onDismiss after it, so confirming also closes the card
                // through the same path as dismissing.
                TextButton(onClick = {
                    onConfirm()
                    onDismiss()
                }) {
                    Text(text = confirmLabel)
                }
            }
            // The dismiss button is always shown.
            TextButton(onClick = onDismiss) {
                Text(text = resources.getString(17039369))
            }
        }
    }
}

/**
 * Card with a [title] and a [message]; a tap on the card calls [onClick], and [actionLabel] with
 * [onAction] adds a button. [emphasized] draws it in the primary container colour.
 */
@Composable
fun noticeCard(
    title: String,
    message: String,
    actionLabel: String?,
    onAction: (() -> Unit)?,
    emphasized: Boolean,
    onClick: () -> Unit,
) {
    // Emphasis changes only the container colour; the text colours stay the same in both states.
    val container = if (emphasized) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surfaceVariant
    // Background, clickable and padding follow the same order as ClickableRow, so the padded edge
    // of the card is tappable too.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(container, RoundedCornerShape(Dimens.cornerRadius))
            .clickable(role = Role.Button, onClick = onClick)
            .padding(Dimens.contentPadding),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text(text = title, style = MaterialTheme.typography.titleMedium)
        Text(text = message, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
        // As in ConfirmDialog, the button needs both the label and the callback; its own click
        // handler sits inside the clickable card and calls onAction, not onClick.
        if (actionLabel != null && onAction != null) {
            Button(onClick = onAction) { Text(actionLabel) }
        }
    }
}
