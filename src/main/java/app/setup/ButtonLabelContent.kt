/*
 * Draws one of thirty content blocks into the UiComposer passed to each invoke call, chosen by the
 * integer given at construction. Most branches fetch a single string resource and draw it as plain
 * text with default arguments. Two branches draw a labeled item that pairs an icon with two
 * strings, and one draws caption-styled text in the secondary color. One branch builds a column
 * with one row per entry of a string array. Strings are read from the held Resources each time a
 * branch executes, and every branch returns the same VoidResult.INSTANCE value.
 */
package app.setup

import android.content.res.Resources
import graphics.IconSet
import icons.NoteIcons
import layout.Columns
import layout.Rows
import layout.Spacing
import app.ui.content.Alignments
import modifiers.EmptyModifier
import modifiers.Modifiers
import nodes.NodeSetters
import paint.Colors
import paint.SolidBrush
import paths.PathMaker
import results.VoidResult
import rows.ItemContentsLazyKt
import runtime.UiComposer
import runtime.Updater
import ui.compose.AppThemeColors
import ui.compose.AppTypography
import ui.compose.ColorSchemeLocal
import ui.compose.Text
import ui.compose.ThemeLocals
import vectors.VectorDefaults
import vectors.VectorIconBuilder

/**
 * Composable content for button labels, list items and animated sections,
 * chosen by [variant].
 */
class ButtonLabelContent(resources: Resources, variant: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke and is never changed after construction. Values 0 to 28 each
     * have their own branch, and any other value, including a negative one, goes to the final else
     * branch.
     */
    @JvmField
    val variant: Int = variant

    /**
     * Source of every string and of the string array drawn below. Each branch calls getString or
     * getStringArray at draw time rather than keeping the text.
     */
    @JvmField
    val resources: Resources = resources

    /**
     * Takes the receiver, the composer and the changed-flags Int, and never reads the receiver.
     * The second argument must be a UiComposer and the third an Int, or the casts in every branch
     * throw before anything is drawn.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // One shared return value for all branches, so the result does not show which branch ran.
        val result = VoidResult.INSTANCE
        // Each branch skips its content when the composer reports nothing changed.
        when (variant) {
            0 -> {
                val composer = composerArg as UiComposer
                val changed = changedArg as Int
                // The skip test gets two inputs: bit 0 of changed, and a flag that is false only
                // when bit 4 is set and bit 0 is clear. For changed = 16, 16 and 0x11 is 16, so
                // the flag is false and the first input is 0. For changed = 17 the masked value is
                // 17 and the flag is true, and for changed = 0 it is 0, also true. All branches
                // except 24 and 27 use this same test.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // The resource is looked up on each execution. If the id is absent, getString
                    // throws Resources.NotFoundException.
                    val string = resources.getString(2131755705)
                    // Only the text and the composer are supplied. Every other parameter is zero,
                    // null or false, and the trailing 262142 is the same in every plain-text
                    // branch, so all these labels share one default look.
                    Text.draw(string, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    // Keeps the previously composed text, and no resource lookup happens on this
                    // path.
                    composer.skipToGroupEnd()
                }
                return result
            }
            1 -> {
                val composer = composerArg as UiComposer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Variant 18 draws this same resource, so the two variants show the same
                    // label.
                    val string = resources.getString(2131755231)
                    Text.draw(string, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return result
            }
            2 -> {
                val composer = composerArg as UiComposer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Variants 2, 4, 5 and 7 all read this resource and differ only in their
                    // variant number.
                    val string = resources.getString(2131755287)
                    Text.draw(string, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return result
            }
            3 -> {
                val composer = composerArg as UiComposer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val string = resources.getString(2131755749)
                    Text.draw(string, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return result
            }
            4 -> {
                val composer = composerArg as UiComposer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val string = resources.getString(2131755287)
                    Text.draw(string, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return result
            }
            5 -> {
                val composer = composerArg as UiComposer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val string = resources.getString(2131755287)
                    Text.draw(string, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return result
            }
            6 -> {
                val composer = composerArg as UiComposer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val string = resources.getString(2131755264)
                    Text.draw(string, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return result
            }
            7 -> {
                val composer = composerArg as UiComposer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val string = resources.getString(2131755287)
                    Text.draw(string, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return result
            }
            8 -> {
                val composer = composerArg as UiComposer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val string = resources.getString(2131755752)
                    Text.draw(string, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return result
            }
            9 -> {
                val composer = composerArg as UiComposer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val string = resources.getString(2131755262)
                    Text.draw(string, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return result
            }
            10 -> {
                val composer = composerArg as UiComposer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Gets the icon from IconSet on each execution. This branch keeps no cache of
                    // its own, unlike variant 19.
                    val icon = IconSet.itemIcon()
                    val string = resources.getString(2131755813)
                    val string1 = resources.getString(2131755816)
                    // Passes the two strings in order after the icon, so swapping string and
                    // string1 changes which resource fills which slot of the item.
                    ItemContentsLazyKt.labeledItem(icon, string, string1, null, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return result
            }
            11 -> {
                val composer = composerArg as UiComposer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val string = resources.getString(2131755283)
                    Text.draw(string, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return result
            }
            12 -> {
                val composer = composerArg as UiComposer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val string = resources.getString(2131756386)
                    Text.draw(string, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return result
            }
            13 -> {
                val composer = composerArg as UiComposer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val string = resources.getString(2131755217)
                    Text.draw(string, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return result
            }
            14 -> {
                val composer = composerArg as UiComposer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Variants 14, 15 and 23 draw this same resource.
                    val string = resources.getString(2131755911)
                    Text.draw(string, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return result
            }
            15 -> {
                val composer = composerArg as UiComposer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val string = resources.getString(2131755911)
                    Text.draw(string, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return result
            }
            16 -> {
                val composer = composerArg as UiComposer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val string = resources.getString(2131755920)
                    Text.draw(string, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return result
            }
            17 -> {
                val composer = composerArg as UiComposer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Same resource as variant 13.
                    val string = resources.getString(2131755217)
                    Text.draw(string, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return result
            }
            18 -> {
                val composer = composerArg as UiComposer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val string = resources.getString(2131755231)
                    Text.draw(string, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return result
            }
            19 -> {
                val composer = composerArg as UiComposer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // The note icon is built once and cached.
                    var icon = NoteIcons.note
                    // Only an execution that finds the cache empty builds the vector. Later
                    // executions reuse the stored icon.
                    if (icon == null) {
                        // The builder is named "Filled.Note" with a 24 by 24 size and a 24 by 24
                        // viewport, so the path coordinates below lie on that 24-unit grid.
                        val builder = VectorIconBuilder("Filled.Note", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fillType = VectorDefaults.fillType
                        // Both subpaths are filled with a solid brush of Colors.defaultFill.
                        val brush = SolidBrush(Colors.defaultFill)
                        val path = PathMaker(1)
                        // Outer shape traced: it starts at (22,10) and goes diagonally to (16,4),
                        // then straight to (4,4), then round a corner to (2,6). It runs down 12.01
                        // to (2,18.01), round a corner to (4,20), and across to (20,19.99). A last
                        // corner reaches (22,18), and the path rises 8 back to (22,10), where
                        // close joins it.
                        path.moveTo(22.0f, 10.0f)
                        path.lineToRelative(-6.0f, -6.0f)
                        path.lineTo(4.0f, 4.0f)
                        path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                        path.verticalLineToRelative(12.01f)
                        path.curveToRelative(0.0f, 1.1f, 0.9f, 1.99f, 2.0f, 1.99f)
                        path.lineToRelative(16.0f, -0.01f)
                        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.89f, 2.0f, -1.99f)
                        path.verticalLineToRelative(-8.0f)
                        path.close()
                        // Second subpath, a triangle from (15,5.5) to (20.5,11) to (15,11) and
                        // back to its start. It sits beside the diagonal edge of the outer shape.
                        path.moveTo(15.0f, 5.5f)
                        path.lineToRelative(5.5f, 5.5f)
                        path.lineTo(15.0f, 11.0f)
                        path.lineTo(15.0f, 5.5f)
                        path.close()
                        // The commands from both subpaths are added as one path with the solid
                        // brush.
                        VectorIconBuilder.addPath(builder, path.nodes, 0, brush)
                        icon = builder.build()
                        // Stores the built icon so that later runs find it set and skip the
                        // rebuild.
                        NoteIcons.note = icon
                    }
                    val string = resources.getString(2131755927)
                    val string1 = resources.getString(2131755947)
                    // Uses the cached or freshly built icon, and the two strings fill the item's
                    // slots in the same order as in variant 10.
                    ItemContentsLazyKt.labeledItem(icon, string, string1, null, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return result
            }
            20 -> {
                val composer = composerArg as UiComposer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val string = resources.getString(2131755943)
                    Text.draw(string, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return result
            }
            21 -> {
                val composer = composerArg as UiComposer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val string = resources.getString(2131755945)
                    Text.draw(string, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return result
            }
            22 -> {
                val composer = composerArg as UiComposer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val string = resources.getString(2131755899)
                    Text.draw(string, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return result
            }
            23 -> {
                val composer = composerArg as UiComposer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // A third variant that draws the same resource as variants 14 and 15.
                    val string = resources.getString(2131755911)
                    Text.draw(string, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return result
            }
            24 -> {
                val composer = composerArg as UiComposer
                // The cast still runs, so a non-Int argument throws even though the value is never
                // read.
                changedArg as Int
                // No skip test is consulted here. The text is looked up and drawn on every
                // invocation.
                val string = resources.getString(2131755292)
                // Reads the caption style from the typography composition local. The cast to
                // AppTypography throws if that local holds another type.
                val style = (composer.consume(ThemeLocals.local) as AppTypography).captionStyle
                // Takes the color from the color scheme local's secondary color and leaves the
                // remaining styling arguments at their defaults.
                Text.draw(string, null, (composer.consume(ColorSchemeLocal.local) as AppThemeColors).secondaryColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer,
                        0, 0, 131066)
                return result
            }
            25 -> {
                val composer = composerArg as UiComposer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val string = resources.getString(2131755989)
                    Text.draw(string, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return result
            }
            26 -> {
                val composer = composerArg as UiComposer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val string = resources.getString(2131755290)
                    Text.draw(string, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return result
            }
            27 -> {
                val composer = composerArg as UiComposer
                // Cast but unused: like variant 24, this branch runs in full on every call.
                changedArg as Int
                // One spacing value sets both the column's gaps between rows and each row's gaps
                // between its texts. Changing it changes both.
                val spacing: Float = 10f
                // Column holding one row per licence entry.
                val columnPolicy = Columns.policy(Spacing.spaced(spacing), Alignments.columnAlignment, composer, 6)
                // Key hash, locals and modifier are captured before the node starts, so the
                // Updater calls that follow can write them into it.
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentLocals()
                // The same empty modifier is materialized for the column and for every row.
                val emptyModifier = EmptyModifier.instance
                val modifier = Modifiers.materialize(composer, emptyModifier)
                val factory = NodeSetters.factory
                // Opens the column node. The replace group and the row nodes inside it must close
                // before the final end(true) that closes this node.
                composer.startReusableNode()
                // On the first composition a new node is created from the factory. On
                // recomposition the existing node is reused instead.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                // Writes the measure policy, locals, key hash and modifier into the node in this
                // order. applyKeyHash runs as an update step after the key hash has been set.
                Updater.set(composer, columnPolicy, NodeSetters.setMeasurePolicy)
                Updater.set(composer, locals, NodeSetters.setLocals)
                Updater.set(composer, keyHash, NodeSetters.setKeyHash)
                Updater.update(composer, NodeSetters.applyKeyHash)
                Updater.set(composer, modifier, NodeSetters.setModifier)
                // Wraps the loop in a group so the number of rows can change between compositions.
                // The end(false) after the loop closes it.
                composer.startReplaceGroup(1837762794)
                // Each array entry produces one row, so an array of three entries yields three
                // rows. An empty array leaves the column with no children.
                val stringArray = resources.getStringArray(2130903057)
                for (line in stringArray) {
                    // Each row gets its own node with a fresh policy, key hash, locals and
                    // modifier, set up in the same order as the column.
                    val rowPolicy = Rows.policy(Spacing.spaced(spacing), Alignments.rowAlignment, composer, 54)
                    val rowKeyHash = composer.compoundKeyHash.hashCode()
                    val rowLocals = composer.currentLocals()
                    val rowModifier = Modifiers.materialize(composer, emptyModifier)
                    val rowFactory = NodeSetters.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(rowFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(composer, rowPolicy, NodeSetters.setMeasurePolicy)
                    Updater.set(composer, rowLocals, NodeSetters.setLocals)
                    Updater.set(composer, rowKeyHash, NodeSetters.setKeyHash)
                    Updater.update(composer, NodeSetters.applyKeyHash)
                    Updater.set(composer, rowModifier, NodeSetters.setModifier)
                    // The same resource opens every row, so each row shows this fixed text
                    // followed by one array entry.
                    val string = resources.getString(2131756033)
                    val typographyLocal = ThemeLocals.local
                    // The body style is used for both texts in the row. Only this first text also
                    // gets the scheme's primary color.
                    val headerStyle = (composer.consume(typographyLocal) as AppTypography).bodyStyle
                    Text.draw(string, null, (composer.consume(ColorSchemeLocal.local) as AppThemeColors).primaryColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, headerStyle,
                            composer, 0, 0, 131066)
                    // The entry text uses the body style with the default color, which sets it
                    // apart from the tinted leading text.
                    Text.draw(line, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, (composer.consume(typographyLocal) as AppTypography).bodyStyle, composer, 0, 0,
                            131070)
                    // Closes the row node started in this iteration. Without it, the next row
                    // would be nested inside this one.
                    composer.end(true)
                }
                // Closes the group opened before the loop.
                composer.end(false)
                // Closes the column node. The end calls must mirror the starts, or later content
                // would attach to the wrong parent.
                composer.end(true)
                return result
            }
            28 -> {
                val composer = composerArg as UiComposer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val string = resources.getString(2131756020)
                    Text.draw(string, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return result
            }
            else -> {
                // Reached for any variant outside 0 to 28, negative values included. It draws its
                // own resource and uses the same skip test as the plain-text branches.
                val composer = composerArg as UiComposer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val string = resources.getString(2131756054)
                    Text.draw(string, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return result
            }
        }
    }
}
