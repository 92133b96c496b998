package com.sytadex.go.weatherex.appbilling.dynamicsbg.kungfupanda;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Stand-in for the host weather app, which is not to be had here: it loads this theme package and reads its
 * resources by name, for the weather and time of day given as -Dweather=... -Dtime=... (weathers as the raw
 * files spell them: sunny, cloudy, overcast, snowy, foggy, rainy, thunderstorm; times: day, night).
 */
@RunWith(RobolectricTestRunner.class)
public class HostWeatherAppExample {
    /**
     * The order must match the 14 entries of each wp_text_color array: each weather's day entry,
     * then its night entry. ThemeResourcesTest checks that order.
     */
    private static final List<String> WEATHERS =
            Arrays.asList("sunny", "cloudy", "overcast", "snowy", "foggy", "rainy", "thunderstorm");

    @Test
    public void showThemeForWeather() throws Exception {
        String weather = System.getProperty("weather", "sunny");
        String time = System.getProperty("time", "day");
        Context host = RuntimeEnvironment.getApplication();
        String pkg = "com.sytadex.go.weatherex.appbilling.dynamicsbg.kungfupanda";
        // Throws NameNotFoundException if no package by this name is known to the package manager.
        Resources theme = host.getPackageManager().getResourcesForApplication(pkg);

        System.out.println("theme: " + theme.getString(theme.getIdentifier("theme_name", "string", pkg)));
        String file = "background_weather_background_" + weather + "_" + time;
        // The raw file holds only a drawable name, on its first line.
        String name = new BufferedReader(new InputStreamReader(
                theme.openRawResource(theme.getIdentifier(file, "raw", pkg)))).readLine();
        Drawable background = theme.getDrawable(theme.getIdentifier(name, "drawable", pkg), null);
        System.out.println("background: " + name + " (" + background.getIntrinsicWidth() + "x"
                + background.getIntrinsicHeight() + ")");
        // Position in WEATHERS times two, plus one at night. For example, rainy at night is 5*2+1
        // = 11. A weather not in the list gives -2 or -1, so colors[index] throws.
        int index = WEATHERS.indexOf(weather) * 2 + (time.equals("night") ? 1 : 0);
        for (String part : new String[] {"top", "desp", "hightemp", "lowtemp", "main"}) {
            int[] colors = theme.getIntArray(theme.getIdentifier("wp_text_color_" + part, "array", pkg));
            System.out.printf("text colour %s: #%08x%n", part, colors[index]);
        }
    }
}
