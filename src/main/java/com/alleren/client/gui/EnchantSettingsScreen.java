/*
 * Edits per-category enchantment presets on a private copy of the maps passed to the constructor.
 * Each frame draws a header, a row of category tabs, a clipped and scrolling list of the selected
 * category's enchantments, and a save button. Clicks change the copy until save sends all of it in
 * one payload. Drawing and hit-testing use the same hard-coded geometry (tab pitch, row height,
 * list offsets, button widths), but each method recomputes it separately, so a layout change must
 * be made in every place. scrollAmount is shared between the renderer and the input handlers and
 * is clamped in both.
 */
package com.alleren.client.gui;

import com.alleren.data.EnchantCategory;
import com.alleren.network.SyncEnchantPresetPayload;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_11909;
import net.minecraft.class_124;
import net.minecraft.class_1887;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_437;
import net.minecraft.class_6880;
import net.minecraft.class_7924;

public class EnchantSettingsScreen extends class_437 {

    /**
     * Colors are ARGB ints whose top byte is alpha, so the 0xF0 here leaves the main panel
     * slightly translucent while the 0xFF colors below are opaque.
     */
    private static final int COLOR_MAIN_BG = 0xF00D0618;
    private static final int COLOR_PANEL_BG = 0xFF160B28;
    private static final int COLOR_ROW_ACTIVE = 0xFF28124C;
    private static final int COLOR_ROW_NORMAL = 0xFF1C0E33;
    private static final int COLOR_BORDER_NEON = 0xFF9D4EDD;
    private static final int COLOR_HIGHLIGHT = 0xFFE0AAFF;
    private static final int COLOR_TEXT = 0xFFF3E5F5;
    private static final int COLOR_GOLD = 0xFFFFB703;

    /**
     * Maps category id to a map of enchantment id and chosen level. An enchantment is enabled only
     * while its key is present, and edits stay here until the save button sends the whole map.
     */
    private final Map<String, Map<class_2960, Integer>> workingPresets = new HashMap<>();
    /**
     * Set once per construction; neither the init override nor anything else resets it, so only a
     * tab click changes it.
     */
    private EnchantCategory selectedCategory = EnchantCategory.SWORD;

    private int guiLeft;
    private int guiTop;

    /**
     * Panel size in pixels; guiLeft and guiTop place this box in the middle of the screen.
     */
    private final int guiWidth = 400;
    private final int guiHeight = 240;
    /**
     * Pixel offset of the list content, kept within 0 to maxScroll by both the renderer and the
     * scroll handler.
     */
    private double scrollAmount = 0;
    
    /**
     * Includes a 2 px gap, because row frames and hover tests use rowHeight - 2.
     */
    private final int rowHeight = 28;
    private final int listTopOffset = 64;
    /**
     * With guiHeight 240 the list spans 240 - 64 - 42 = 134 px, and the 42 px below it holds the
     * 22 px save button plus its 10 px bottom margin.
     */
    private final int listBottomOffset = 42;

    /**
     * Gives every EnchantCategory value an entry, copying the caller's inner map into a new
     * HashMap so edits here do not touch currentPresets. A category with no entry in
     * currentPresets starts as an empty map, and keys that match no category id are not copied.
     */
    public EnchantSettingsScreen(Map<String, Map<class_2960, Integer>> currentPresets) {
        super(class_2561.method_43471("gui.enchant_item.title"));
        for (EnchantCategory cat : EnchantCategory.values()) {
            Map<class_2960, Integer> existing = currentPresets.get(cat.getId());
            workingPresets.put(cat.getId(), existing != null ? new HashMap<>(existing) : new HashMap<>());
        }
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        // Centers the panel; an 854 px wide screen gives (854 - 400) / 2 = 227. If the screen is
        // smaller than the panel the offset goes negative and the panel spills past both edges.
        this.guiLeft = (this.field_22789 - guiWidth) / 2;
        this.guiTop = (this.field_22790 - guiHeight) / 2;
        // A re-layout starts the list back at its top.
        this.scrollAmount = 0;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Full screen dim
        context.method_25296(0, 0, this.field_22789, this.field_22790, 0xA0000000, 0xC0000000);

        // Main panel block
        context.method_25294(guiLeft, guiTop, guiLeft + guiWidth, guiTop + guiHeight, COLOR_MAIN_BG);
        drawOutlinedBox(context, guiLeft, guiTop, guiWidth, guiHeight, COLOR_BORDER_NEON);
        
        // Inner accent outline
        drawOutlinedBox(context, guiLeft + 2, guiTop + 2, guiWidth - 4, guiHeight - 4, 0x449D4EDD);

        renderHeader(context);
        renderCategoryTabs(context, mouseX, mouseY);
        renderEnchantmentList(context, mouseX, mouseY);
        renderFooter(context, mouseX, mouseY);
        // Tooltips are drawn last so they overlay the tabs, list and footer drawn before them.
        renderCategoryTooltips(context, mouseX, mouseY);
    }

    /**
     * Draws the translated title on the left and, on the right, a counter for the selected
     * category.
     */
    private void renderHeader(class_332 context) {
        class_2561 titleComp = class_2561.method_43470("✦ ").method_27692(class_124.field_1076)
            .method_10852(class_2561.method_43471("gui.enchant_item.title").method_27692(class_124.field_1067));
        context.method_51439(field_22793, titleComp, guiLeft + 12, guiTop + 10, COLOR_TEXT, false);

        // Right side - Active enchantments quick status
        Map<class_2960, Integer> activeMap = workingPresets.getOrDefault(selectedCategory.getId(), Map.of());
        // Counts enabled enchantments in the working copy, not available ones; three enabled out
        // of eight shows "✦ 3".
        String counterText = "✦ " + activeMap.size();
        int counterWidth = field_22793.method_1727(counterText);
        // Right-aligned by measuring the string first: x = guiLeft + 400 - width - 14.
        context.method_51433(field_22793, counterText, guiLeft + guiWidth - counterWidth - 14, guiTop + 10, COLOR_GOLD, false);
        
        // Divider line under header
        context.method_25294(guiLeft + 8, guiTop + 24, guiLeft + guiWidth - 8, guiTop + 25, 0x559D4EDD);
    }

    /**
     * Tabs sit in one row with a 24 px pitch, so tab i starts at guiLeft + 10 + i * 24; the third
     * tab (i = 2) starts at guiLeft + 58.
     */
    private void renderCategoryTabs(class_332 context, int mouseX, int mouseY) {
        EnchantCategory[] categories = EnchantCategory.values();
        int tabStartX = guiLeft + 10;
        int tabY = guiTop + 30;
        int tabSize = 22;
        int gap = 2;

        for (int i = 0; i < categories.length; i++) {
            EnchantCategory cat = categories[i];
            int x = tabStartX + i * (tabSize + gap);
            boolean isSelected = (cat == selectedCategory);
            boolean isHovered = mouseX >= x && mouseX < x + tabSize && mouseY >= tabY && mouseY < tabY + tabSize;

            // Tab background
            int bgColor = isSelected ? COLOR_ROW_ACTIVE : (isHovered ? 0xFF2A1550 : COLOR_PANEL_BG);
            // Selection outranks hover, so the selected tab keeps its active color even under the
            // cursor.
            context.method_25294(x, tabY, x + tabSize, tabY + tabSize, bgColor);

            // Tab border
            int borderColor = isSelected ? COLOR_HIGHLIGHT : (isHovered ? COLOR_BORDER_NEON : 0x559D4EDD);
            drawOutlinedBox(context, x, tabY, tabSize, tabSize, borderColor);

            // Render icon
            context.method_51427(cat.getIcon(), x + 3, tabY + 3);
        }
    }

    /**
     * Fills the list box and clips row drawing to one pixel inside its border. It clamps the
     * scroll, draws only rows that overlap the box, then adds a scrollbar when the content is
     * taller than the box.
     */
    private void renderEnchantmentList(class_332 context, int mouseX, int mouseY) {
        int listX = guiLeft + 10;
        int listY = guiTop + listTopOffset;
        int listWidth = guiWidth - 20;
        int listHeight = guiHeight - listTopOffset - listBottomOffset;

        // List surrounding inner inset box
        context.method_25294(listX, listY, listX + listWidth, listY + listHeight, COLOR_PANEL_BG);
        drawOutlinedBox(context, listX, listY, listWidth, listHeight, 0x669D4EDD);

        // Clip area for scrolling items
        context.method_44379(listX + 1, listY + 1, listX + listWidth - 1, listY + listHeight - 1);

        Map<class_2960, Integer> enchants = selectedCategory.getAvailableEnchantments();
        // Rows are indexed by this list's order, and the click handler rebuilds the same list to
        // map a click back to a row. Both therefore rely on getAvailableEnchantments iterating in
        // the same order.
        List<Map.Entry<class_2960, Integer>> entries = new ArrayList<>(enchants.entrySet());
        Map<class_2960, Integer> activeMap = workingPresets.getOrDefault(selectedCategory.getId(), Map.of());

        int totalContentHeight = entries.size() * rowHeight;
        // Eight enchantments give 8 * 28 = 224 px of content, so maxScroll = 224 - 134 = 90; a
        // list that fits yields 0 and disables scrolling.
        int maxScroll = Math.max(0, totalContentHeight - listHeight);
        // Re-clamped every frame so an offset stored for a longer list never leaves rows scrolled
        // past the end.
        scrollAmount = class_3532.method_15350(scrollAmount, 0.0, maxScroll);

        // The registry is fetched only when field_1687 is non-null; otherwise it stays null and
        // every row uses the text fallback below.
        class_2378<class_1887> registry = class_310.method_1551().field_1687 != null 
            ? class_310.method_1551().field_1687.method_30349().method_30530(class_7924.field_41265) : null;

        for (int i = 0; i < entries.size(); i++) {
            Map.Entry<class_2960, Integer> entry = entries.get(i);
            class_2960 enchantId = entry.getKey();
            int maxLevel = entry.getValue();

            // The first row starts 4 px below the list top; for i = 2 and scrollAmount 30 the row
            // sits at listY + 4 + 56 - 30 = listY + 26.
            int rowY = (int) (listY + 4 + (i * rowHeight) - scrollAmount);
            
            // Skip rows rendering outside scissor bounds
            if (rowY + rowHeight < listY || rowY > listY + listHeight) continue;

            boolean isSelected = activeMap.containsKey(enchantId);
            // A disabled row previews its maximum level, which is also the level it gets when
            // enabled.
            int currentLevel = isSelected ? activeMap.get(enchantId) : maxLevel;
            // The hover area matches the row frame: inset 4 px on each side and excluding the 2 px
            // gap at the bottom.
            boolean isRowHovered = mouseX >= listX + 4 && mouseX < listX + listWidth - 4 && mouseY >= rowY && mouseY < rowY + rowHeight - 2;

            // Draw row frame
            int rowBg = isSelected ? COLOR_ROW_ACTIVE : (isRowHovered ? 0xFF241042 : COLOR_ROW_NORMAL);
            context.method_25294(listX + 4, rowY, listX + listWidth - 4, rowY + rowHeight - 2, rowBg);

            int rowBorder = isSelected ? COLOR_HIGHLIGHT : (isRowHovered ? COLOR_BORDER_NEON : 0x339D4EDD);
            drawOutlinedBox(context, listX + 4, rowY, listWidth - 8, rowHeight - 2, rowBorder);

            // Render formatted vanilla enchantment component name
            class_2561 nameComp;
            if (registry != null) {
                // If the id resolves, the registry entry builds the displayed name for the level.
                // Otherwise the path is formatted by hand, so "fire_aspect" at level 2 reads "Fire
                // Aspect II".
                Optional<class_6880.class_6883<class_1887>> holderOpt = registry.method_10223(enchantId);
                if (holderOpt.isPresent()) {
                    nameComp = class_1887.method_8179(holderOpt.get(), currentLevel);
                } else {
                    nameComp = class_2561.method_43470(formatEnchantName(enchantId.method_12832()) + " " + toRoman(currentLevel));
                }
            } else {
                nameComp = class_2561.method_43470(formatEnchantName(enchantId.method_12832()) + " " + toRoman(currentLevel));
            }

            context.method_51439(field_22793, nameComp, listX + 10, rowY + 8, isSelected ? COLOR_HIGHLIGHT : COLOR_TEXT, false);

            // Controls layout (aligned on the far right side)
            int rightEdge = listX + listWidth - 12;
            // The toggle is 46 by 18 px with its right edge 12 px inside the list; the click
            // handler repeats these numbers.
            int toggleBtnWidth = 46;
            int toggleBtnHeight = 18;
            
            // Toggle button location
            int toggleBtnX = rightEdge - toggleBtnWidth;
            int toggleBtnY = rowY + 3;

            boolean isToggleHovered = mouseX >= toggleBtnX && mouseX < toggleBtnX + toggleBtnWidth && mouseY >= toggleBtnY && mouseY < toggleBtnY + toggleBtnHeight;
            // Four backgrounds come from enabled-or-not crossed with hovered-or-not.
            int toggleBg = isSelected ? (isToggleHovered ? 0xFFB5179E : 0xFF7209B7) : (isToggleHovered ? 0xFF3C096C : 0xFF240046);
            int toggleBorder = isSelected ? COLOR_HIGHLIGHT : (isToggleHovered ? COLOR_BORDER_NEON : 0x779D4EDD);

            context.method_25294(toggleBtnX, toggleBtnY, toggleBtnX + toggleBtnWidth, toggleBtnY + toggleBtnHeight, toggleBg);
            drawOutlinedBox(context, toggleBtnX, toggleBtnY, toggleBtnWidth, toggleBtnHeight, toggleBorder);

            String toggleText = isSelected ? "✓ ON" : "+ ADD";
            int toggleTextWidth = field_22793.method_1727(toggleText);
            int toggleTextColor = isSelected ? 0xFFFFFFFF : 0xFFC77DFF;
            // Centers the label: it starts (46 - textWidth) / 2 px into the button.
            context.method_51433(field_22793, toggleText, toggleBtnX + (toggleBtnWidth - toggleTextWidth) / 2, toggleBtnY + 5, toggleTextColor, false);

            // Level modification controls (only active/visible if enchantment is active!)
            if (isSelected) {
                // Step controls are laid out right to left from the toggle's x, called T here. The
                // plus button starts at T - 22, the level box at T - 52 and the minus button at T
                // - 72.
                int levelCtrlHeight = 18;
                int stepBtnWidth = 16;
                int levelDisplayWidth = 26;

                // Render "+" Increment step
                int plusX = toggleBtnX - 6 - stepBtnWidth;
                int plusY = rowY + 3;
                boolean isPlusHovered = mouseX >= plusX && mouseX < plusX + stepBtnWidth && mouseY >= plusY && mouseY < plusY + levelCtrlHeight;
                int plusBg = isPlusHovered ? 0xFF5A189A : 0xFF240046;
                context.method_25294(plusX, plusY, plusX + stepBtnWidth, plusY + levelCtrlHeight, plusBg);
                drawOutlinedBox(context, plusX, plusY, stepBtnWidth, levelCtrlHeight, isPlusHovered ? COLOR_HIGHLIGHT : 0x779D4EDD);
                context.method_51433(field_22793, "+", plusX + 5, plusY + 5, isPlusHovered ? 0xFFFFFFFF : COLOR_HIGHLIGHT, false);

                // Level Display area
                int levelBoxX = plusX - 4 - levelDisplayWidth;
                int levelBoxY = rowY + 3;
                context.method_25294(levelBoxX, levelBoxY, levelBoxX + levelDisplayWidth, levelBoxY + levelCtrlHeight, 0xFF140827);
                drawOutlinedBox(context, levelBoxX, levelBoxY, levelDisplayWidth, levelCtrlHeight, 0x559D4EDD);
                
                // Shows the stored level, which stays between 1 and the row's maximum when it is
                // changed only by the step buttons below.
                String lvlStr = toRoman(currentLevel);
                int lvlStrW = field_22793.method_1727(lvlStr);
                context.method_51433(field_22793, lvlStr, levelBoxX + (levelDisplayWidth - lvlStrW) / 2, levelBoxY + 5, COLOR_GOLD, false);

                // Render "-" Decrement step
                int minusX = levelBoxX - 4 - stepBtnWidth;
                int minusY = rowY + 3;
                boolean isMinusHovered = mouseX >= minusX && mouseX < minusX + stepBtnWidth && mouseY >= minusY && mouseY < minusY + levelCtrlHeight;
                int minusBg = isMinusHovered ? 0xFF5A189A : 0xFF240046;
                context.method_25294(minusX, minusY, minusX + stepBtnWidth, minusY + levelCtrlHeight, minusBg);
                drawOutlinedBox(context, minusX, minusY, stepBtnWidth, levelCtrlHeight, isMinusHovered ? COLOR_HIGHLIGHT : 0x779D4EDD);
                context.method_51433(field_22793, "-", minusX + 6, minusY + 5, isMinusHovered ? 0xFFFFFFFF : COLOR_HIGHLIGHT, false);
            }
        }

        // Closes the clipping region opened before the rows; the two calls must stay paired.
        context.method_44380();
        
        // Draw styled vertical scrollbar track on the far right
        if (maxScroll > 0) {
            int scrollbarX = listX + listWidth - 3;
            int scrollTrackHeight = listHeight - 4;
            // The thumb is scaled by visible share with a 16 px minimum. A 134 px list over 224 px
            // of content with a 130 px track gives (134 / 224) * 130 = 77.76, truncated to 77.
            int thumbHeight = Math.max(16, (int)((float)listHeight / totalContentHeight * scrollTrackHeight));
            // Maps scroll position onto the free track. At scrollAmount 45 of 90 the offset is 0.5
            // * (130 - 77) = 26.5, so thumbY truncates to listY + 28.
            int thumbY = (int) (listY + 2 + scrollAmount / maxScroll * (scrollTrackHeight - thumbHeight));

            context.method_25294(scrollbarX, listY + 2, scrollbarX + 2, listY + listHeight - 2, 0x44000000); // Track
            context.method_25294(scrollbarX, thumbY, scrollbarX + 2, thumbY + thumbHeight, COLOR_BORDER_NEON); // Thumb
        }
    }

    /**
     * The save button is 84 by 22 px, placed 12 px from the panel's right edge and 10 px from its
     * bottom; the click handler repeats these numbers.
     */
    private void renderFooter(class_332 context, int mouseX, int mouseY) {
        int saveBtnWidth = 84;
        int saveBtnHeight = 22;
        int saveBtnX = guiLeft + guiWidth - saveBtnWidth - 12;
        int saveBtnY = guiTop + guiHeight - saveBtnHeight - 10;

        boolean isHovered = mouseX >= saveBtnX && mouseX < saveBtnX + saveBtnWidth && mouseY >= saveBtnY && mouseY < saveBtnY + saveBtnHeight;
        
        // Hover brightens both ends of the vertical gradient.
        int bgGradTop = isHovered ? COLOR_BORDER_NEON : 0xFF5A189A;
        int bgGradBottom = isHovered ? 0xFF7B2CBF : 0xFF3C096C;
        context.method_25296(saveBtnX, saveBtnY, saveBtnX + saveBtnWidth, saveBtnY + saveBtnHeight, bgGradTop, bgGradBottom);
        drawOutlinedBox(context, saveBtnX, saveBtnY, saveBtnWidth, saveBtnHeight, isHovered ? COLOR_HIGHLIGHT : COLOR_BORDER_NEON);

        class_2561 saveText = class_2561.method_43471("gui.enchant_item.save");
        // Measures the translated text so it can be centered, (84 - textWidth) / 2 px into the
        // button.
        int textWidth = field_22793.method_27525(saveText);
        context.method_51439(field_22793, saveText, saveBtnX + (saveBtnWidth - textWidth) / 2, saveBtnY + 7, 0xFFFFFFFF, false);
    }

    /**
     * Repeats the tab geometry from renderCategoryTabs and shows the translation key
     * "category.enchant_item." plus the id of the hovered tab. The loop stops at the first hit
     * because tabs do not overlap.
     */
    private void renderCategoryTooltips(class_332 context, int mouseX, int mouseY) {
        EnchantCategory[] categories = EnchantCategory.values();
        int tabStartX = guiLeft + 10;
        int tabY = guiTop + 30;
        int tabSize = 22;
        int gap = 2;

        for (int i = 0; i < categories.length; i++) {
            EnchantCategory cat = categories[i];
            int x = tabStartX + i * (tabSize + gap);
            if (mouseX >= x && mouseX < x + tabSize && mouseY >= tabY && mouseY < tabY + tabSize) {
                context.method_51438(field_22793, class_2561.method_43471("category.enchant_item." + cat.getId()), mouseX, mouseY);
                break;
            }
        }
    }

    @Override
    public boolean method_25402(class_11909 event, boolean isDoubleClick) {
        double mouseX = event.comp_4798();
        double mouseY = event.comp_4799();
        // Only button 0 is handled. Tabs are tested first, then list rows, then save, and the
        // first hit returns true without testing further.
        int button = event.method_74245();

        if (button == 0) { // Left Click
            // Tab selection
            EnchantCategory[] categories = EnchantCategory.values();
            int tabStartX = guiLeft + 10;
            int tabY = guiTop + 30;
            int tabSize = 22;
            int gap = 2;

            for (int i = 0; i < categories.length; i++) {
                int x = tabStartX + i * (tabSize + gap);
                if (mouseX >= x && mouseX < x + tabSize && mouseY >= tabY && mouseY < tabY + tabSize) {
                    this.selectedCategory = categories[i];
                    // The new category's list may be shorter, so scrolling restarts at the top.
                    this.scrollAmount = 0;
                    return true;
                }
            }

            // Row controls interactions
            int listX = guiLeft + 10;
            int listY = guiTop + listTopOffset;
            int listWidth = guiWidth - 20;
            int listHeight = guiHeight - listTopOffset - listBottomOffset;

            // The bounds are inclusive here, unlike the strict upper bounds of the render-time
            // hover tests.
            if (mouseX >= listX && mouseX <= listX + listWidth && mouseY >= listY && mouseY <= listY + listHeight) {
                Map<class_2960, Integer> enchants = selectedCategory.getAvailableEnchantments();
                List<Map.Entry<class_2960, Integer>> entries = new ArrayList<>(enchants.entrySet());
                // The constructor already stored a map for every category, so this normally
                // returns the existing one.
                Map<class_2960, Integer> categoryMap = workingPresets.computeIfAbsent(selectedCategory.getId(), k -> new HashMap<>());

                // Hit-test the controls of each row
                for (int i = 0; i < entries.size(); i++) {
                    // Uses the same row position formula as the renderer, so a click lands on the
                    // row drawn under the cursor.
                    int rowY = (int) (listY + 4 + (i * rowHeight) - scrollAmount);
                    
                    // Button vertical definitions
                    int ctrlY = rowY + 3;

                    // Toggle buttons rectangle range check
                    int rightEdge = listX + listWidth - 12;
                    int toggleBtnWidth = 46;
                    int toggleBtnHeight = 18;
                    int toggleBtnX = rightEdge - toggleBtnWidth;

                    // Step and controls offsets
                    int levelCtrlHeight = 18;
                    int stepBtnWidth = 16;
                    int levelDisplayWidth = 26;
                    int plusX = toggleBtnX - 6 - stepBtnWidth;
                    int levelBoxX = plusX - 4 - levelDisplayWidth;
                    // These offsets reproduce the renderer's right-to-left control layout.
                    int minusX = levelBoxX - 4 - stepBtnWidth;

                    class_2960 id = entries.get(i).getKey();
                    int maxLevel = entries.get(i).getValue();
                    boolean isSelected = categoryMap.containsKey(id);

                    // Toggle box hit check (add/remove)
                    if (mouseX >= toggleBtnX && mouseX <= toggleBtnX + toggleBtnWidth && mouseY >= ctrlY && mouseY <= ctrlY + toggleBtnHeight) {
                        // Disabling discards the chosen level, and enabling again starts at the
                        // maximum. A level set to 3 out of 5, toggled off and on, returns as 5.
                        if (isSelected) {
                            categoryMap.remove(id);
                        } else {
                            categoryMap.put(id, maxLevel);
                        }
                        return true;
                    }

                    // Step buttons are tested only on enabled rows, because only those rows draw
                    // them.
                    if (isSelected) {
                        // Plus step box hit check
                        if (mouseX >= plusX && mouseX <= plusX + stepBtnWidth && mouseY >= ctrlY && mouseY <= ctrlY + levelCtrlHeight) {
                            int currentLvl = categoryMap.getOrDefault(id, maxLevel);
                            // Capped at the row's maximum; a click at the cap still returns true,
                            // so the click is consumed without a change.
                            if (currentLvl < maxLevel) {
                                categoryMap.put(id, currentLvl + 1);
                            }
                            return true;
                        }

                        // Minus step box hit check
                        if (mouseX >= minusX && mouseX <= minusX + stepBtnWidth && mouseY >= ctrlY && mouseY <= ctrlY + levelCtrlHeight) {
                            int currentLvl = categoryMap.getOrDefault(id, maxLevel);
                            // The level never drops below 1; a click at 1 is consumed without a
                            // change.
                            if (currentLvl > 1) {
                                categoryMap.put(id, currentLvl - 1);
                            }
                            return true;
                        }
                    }
                }
            }

            // Save button check
            int saveBtnWidth = 84;
            int saveBtnHeight = 22;
            int saveBtnX = guiLeft + guiWidth - saveBtnWidth - 12;
            int saveBtnY = guiTop + guiHeight - saveBtnHeight - 10;
            if (mouseX >= saveBtnX && mouseX <= saveBtnX + saveBtnWidth && mouseY >= saveBtnY && mouseY <= saveBtnY + saveBtnHeight) {
                // Sends every category's map, including empty ones, in one payload and then calls
                // method_25419 on this screen.
                ClientPlayNetworking.send(new SyncEnchantPresetPayload(workingPresets));
                this.method_25419();
                return true;
            }
        }
        // Right or middle clicks, and left clicks that hit no control, go to the superclass.
        return super.method_25402(event, isDoubleClick);
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        int listX = guiLeft + 10;
        int listY = guiTop + listTopOffset;
        int listWidth = guiWidth - 20;
        int listHeight = guiHeight - listTopOffset - listBottomOffset;

        // Scrolling is consumed only over the list; elsewhere it goes to the superclass.
        if (mouseX >= listX && mouseX <= listX + listWidth && mouseY >= listY && mouseY <= listY + listHeight) {
            Map<class_2960, Integer> enchants = selectedCategory.getAvailableEnchantments();
            int totalContentHeight = enchants.size() * rowHeight;
            int maxScroll = Math.max(0, totalContentHeight - listHeight);

            // Each unit of verticalAmount moves 16 px, and a positive amount lowers the offset. At
            // offset 40, an amount of 1 gives 24; the result is clamped to the same maxScroll the
            // renderer computes.
            scrollAmount = class_3532.method_15350(scrollAmount - (verticalAmount * 16), 0.0, maxScroll);
            return true;
        }
        return super.method_25401(mouseX, mouseY, horizontalAmount, verticalAmount);
    }

    @Override
    public boolean method_25421() {
        return false;
    }

    /**
     * Draws a 1 px border inside the given rectangle. The side strips stop one pixel short at each
     * end so the corners are not painted twice, which matters for translucent colors such as 0x44
     * alpha, where an overlap would show darker corners.
     */
    private void drawOutlinedBox(class_332 c, int x, int y, int width, int height, int color) {
        c.method_25294(x, y, x + width, y + 1, color); // Top
        c.method_25294(x, y + height - 1, x + width, y + height, color); // Bottom
        c.method_25294(x, y + 1, x + 1, y + height - 1, color); // Left
        c.method_25294(x + width - 1, y + 1, x + width, y + height - 1, color); // Right
    }

    private String formatEnchantName(String path) {
        // "fire_aspect" splits into "fire" and "aspect" and becomes "Fire Aspect". Empty pieces
        // from doubled or leading underscores are skipped, and the trailing space is trimmed, so
        // an empty path yields "".
        String[] parts = path.split("_");
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (!part.isEmpty()) {
                sb.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1)).append(" ");
            }
        }
        return sb.toString().trim();
    }

    private String toRoman(int number) {
        // Only 1 to 5 become numerals; any other value, including 0, negatives or 10, prints as
        // decimal digits, such as "10".
        return switch (number) {
            case 1 -> "I";
            case 2 -> "II";
            case 3 -> "III";
            case 4 -> "IV";
            case 5 -> "V";
            default -> String.valueOf(number);
        };
    }
}
