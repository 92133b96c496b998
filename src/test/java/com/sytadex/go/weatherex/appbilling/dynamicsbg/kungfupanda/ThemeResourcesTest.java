/*
 * Checks under Robolectric that the package's resources agree with one another, all through the
 * one application Resources and package name held in the fields. It matches each R constant
 * against a lookup by name, checks that every wallpaper text array lists its entries in a fixed
 * weather-then-time order, inflates each layout and finds its expected child views, and reads each
 * raw background or wallpaper file to see that its first line names an existing drawable for the
 * same weather and time.
 */
package com.sytadex.go.weatherex.appbilling.dynamicsbg.kungfupanda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemeResourcesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources res = context.getResources();
    private final String pkg = context.getPackageName();

    @Test
    public void everyFieldOfRNamesAResourceOfItsTypeNameAndId() throws Exception {
        // getClasses returns the public nested classes of R, such as array, id and layout; each
        // simple name is the resource type that getIdentifier expects. The fields are static, so
        // getInt(null) reads their values.
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                String name = type.getSimpleName() + "/" + field.getName();
                assertEquals(name, field.getInt(null), res.getIdentifier(field.getName(), type.getSimpleName(), pkg));
            }
        }
    }

    @Test
    public void wallpaperArraysHoldTheIntegerOfEachWeatherAndTimeInOrder() {
        // Each weather covers two entries, day then night, so these seven give the 14 entries
        // checked below. Here the last weather is spelled "thunder".
        String[] weathers = {"sunny", "cloudy", "overcast", "snowy", "foggy", "rainy", "thunder"};
        int[] arrays = {R.array.wp_text_color_top, R.array.wp_text_color_desp, R.array.wp_text_color_hightemp,
                R.array.wp_text_color_lowtemp, R.array.wp_text_color_main, R.array.wp_text_shadow_hightemp,
                R.array.wp_text_shadow_lowtemp, R.array.wp_text_shadow_main};
        for (int array : arrays) {
            String name = res.getResourceEntryName(array);
            TypedArray entries = res.obtainTypedArray(array);
            assertEquals(name, 14, entries.length());
            for (int i = 0; i < 14; i++) {
                // [a-z]+ cannot cross an underscore, so the group stops after the second word. For
                // "wp_text_color_top" and i = 3, weathers[1] is "cloudy" and i is odd, which gives
                // "wp_text_color_cloudy_night_top".
                String expected = name.replaceFirst("^(wp_text_[a-z]+)_",
                        "$1_" + weathers[i / 2] + (i % 2 == 0 ? "_day_" : "_night_"));
                assertEquals(name + "[" + i + "]", expected, res.getResourceEntryName(entries.getResourceId(i, 0)));
            }
            // Returns the TypedArray for reuse once all its entries have been read.
            entries.recycle();
        }
    }

    @Test
    public void eachLayoutInflatesWithTheViewsOfItsIds() {
        // The first value in each row is the layout; every later value is an id that must be found
        // somewhere in its inflated tree.
        int[][] layouts = {
            {R.layout.advanced_recommend_app_theme, R.id.recommend_ani_0, R.id.recommend_ani_1},
            {R.layout.advanced_recommend_goweather, R.id.mobile_home, R.id.mobile_content_3, R.id.mobile_content_2,
                R.id.mobile_content_1},
            {R.layout.advanced_recommend_view_page, R.id.view_content},
            {R.layout.advanced_recommend_widget, R.id.recommend_ani_2},
            {R.layout.billing_succeed_prompt, R.id.btn_ok},
            {R.layout.dialog_confirm_layout, R.id.title, R.id.message, R.id.ok, R.id.cancle},
            {R.layout.live_wallpaper_dialog_layout, R.id.live_wallpaper_dialog_content,
                R.id.live_wallpaper_dialog_cancel, R.id.live_wallpaper_dialog_download},
            {R.layout.payment_item, R.id.dotted_line, R.id.item},
            {R.layout.payment_method_choose_prompt, R.id.root_view, R.id.loading_view, R.id.progress_bar,
                R.id.loading_tip, R.id.content},
            {R.layout.z_recommend_weather_ex, R.id.scroll_group, R.id.recommend_indicator, R.id.button_recommend,
                R.id.text_introduction_bottom, R.id.text_introduction},
        };
        LayoutInflater inflater = LayoutInflater.from(context);
        for (int[] layout : layouts) {
            // Inflating with no parent still builds the whole tree, so findViewById can search it
            // from the root.
            View root = inflater.inflate(layout[0], null);
            for (int i = 1; i < layout.length; i++) {
                assertNotNull(res.getResourceEntryName(layout[0]) + " has " + res.getResourceEntryName(layout[i]),
                        root.findViewById(layout[i]));
            }
        }
    }

    @Test
    public void eachBackgroundAndWallpaperFileNamesADrawableOfItsOwnWeatherAndTime() throws Exception {
        // Each pair holds the weather as the raw file names spell it, then as the drawable names
        // spell it.
        String[][] weathers = {{"cloudy", "cloudy"}, {"foggy", "fog"}, {"overcast", "overcast"}, {"rainy", "rain"},
            {"snowy", "snow"}, {"sunny", "sunny"}, {"thunderstorm", "thunder"}};
        for (String use : new String[] {"background", "wallpaper"}) {
            for (String kind : new String[] {"background", "dynamicbackground"}) {
                for (String[] weather : weathers) {
                    for (String time : new String[] {"day", "night"}) {
                        String file = use + "_weather_" + kind + "_" + weather[0] + "_" + time;
                        // Only the first line of the raw file is read; it is taken as the drawable
                        // name.
                        String drawable = new BufferedReader(new InputStreamReader(
                                res.openRawResource(res.getIdentifier(file, "raw", pkg)))).readLine();
                        // For kind "background", "foggy" and "night", the prefix is
                        // "s_christmas_background_fog_night_". For "dynamicbackground" the "s_" is
                        // dropped.
                        String prefix = (kind.equals("background") ? "s_" : "") + "christmas_background_"
                                + weather[1] + "_" + time + "_";
                        assertTrue(file + " names " + drawable, drawable.startsWith(prefix));
                        // getIdentifier returns 0 when no drawable has that name, so a nonzero id
                        // means the named drawable exists.
                        assertNotEquals(file + " names " + drawable, 0, res.getIdentifier(drawable, "drawable", pkg));
                    }
                }
            }
        }
    }
}
