package com.pc.myappdemo;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The app's start (README), not part of the test run: the stand-in server, a location fix in 北京, the launcher
 * activity of the manifest; with no city chosen yet the app opens the city list, where the located city is picked;
 * then the home screen loads. Prints each screen's visible text and writes target/start-*.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTest {

    @Test
    public void start() throws Exception {
        setFix(39.915, 116.404);
        Activity main = launch();
        waitFor(main::isFinishing);
        Activity cities = next(main);
        waitFor(() -> !text(cities).contains("正在定位"));
        show("cities", cities);
        click(cities.findViewById(R.id.act_city_item_location));
        waitFor(cities::isFinishing);
        Activity home = next(cities);
        ListView list = home.findViewById(R.id.fg_main_home_listview);
        waitFor(() -> list.getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        long pictures = System.currentTimeMillis() + 1500; // the pictures load after the lists
        waitFor(() -> System.currentTimeMillis() > pictures);
        show("home", home);
    }

    private static void show(String name, Activity activity) throws Exception {
        System.out.println("==== " + activity.getClass().getSimpleName() + " ====\n" + text(activity));
        View view = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start-" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
