/*
 * Paints each GradientShader onto an ARGB_8888 bitmap through draw, which GradientExample shares,
 * and checks the pixels. One colour gives a flat fill, and a vertical pair splits hard at
 * mid-height. An angled red-to-blue gradient starts and ends on edges for multiples of 90 and on
 * corners otherwise. Native graphics mode is required so that the pixels are really painted.
 */
package graphics.gradient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GradientShaderTest {
	private static final int[] RED_TO_BLUE = {Color.RED, Color.BLUE};

	static Bitmap draw(GradientShader gradient, int width, int height) {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Paint paint = new Paint();
		// The shader is built for the bitmap's own size, and drawPaint covers every pixel.
		paint.setShader(gradient.createShader(width, height));
		new Canvas(bitmap).drawPaint(paint);
		return bitmap;
	}

	/** Asserts the colour that lies the fraction f of the way from red to blue. */
	private static void assertMix(String where, double f, Bitmap bitmap, int x, int y) {
		int actual = bitmap.getPixel(x, y);
		// Red and blue may each be off by 10 for rounding, but green must be exactly 0. At f =
		// 0.25, red must be 182 to 201 and blue 54 to 73.
		assertTrue(where + ": " + Integer.toHexString(actual),
				Math.abs(Color.red(actual) - 255 * (1 - f)) <= 10 && Color.green(actual) == 0
						&& Math.abs(Color.blue(actual) - 255 * f) <= 10);
	}

	/**
	 * Red at (sx, sy), blue at (ex, ey), and the colours of a quarter and half of the way at the
	 * points a quarter of the way between them and at the centre.
	 */
	private static void assertRedToBlue(int angle, int width, int height, int sx, int sy, int ex, int ey) {
		Bitmap bitmap = draw(GradientShader.ofAngle(angle, RED_TO_BLUE, null), width, height);
		assertMix(angle + " start", 0, bitmap, sx, sy);
		// Integer division truncates toward zero: for angle 0, y = 99 + (0 - 99) / 4 = 75.
		assertMix(angle + " quarter", 0.25, bitmap, sx + (ex - sx) / 4, sy + (ey - sy) / 4);
		assertMix(angle + " centre", 0.5, bitmap, width / 2, height / 2);
		assertMix(angle + " end", 1, bitmap, ex, ey);
	}

	@Test
	public void horizontalIsFlatAndVerticalSplitsInTheMiddle() {
		Bitmap flat = draw(GradientShader.ofHorizontal(Color.GREEN), 200, 100);
		for (int[] p : new int[][] {{0, 0}, {100, 50}, {199, 99}})
			assertEquals(Color.GREEN, flat.getPixel(p[0], p[1]));

		Bitmap split = draw(GradientShader.ofVertical(Color.RED, Color.BLUE), 200, 100);
		assertEquals(Color.RED, split.getPixel(100, 0));
		// With 100 rows, the colours switch between rows 49 and 50, at half the height.
		assertEquals(Color.RED, split.getPixel(100, 49));
		assertEquals(Color.BLUE, split.getPixel(100, 50));
		assertEquals(Color.BLUE, split.getPixel(100, 99));
	}

	@Test
	public void multiplesOf90RunFromEdgeToEdge() {
		// 0 runs bottom to top, 90 left to right, 180 top to bottom and 270 right to left; 450
		// matches 90, so angles wrap at 360.
		assertRedToBlue(0, 200, 100, 100, 99, 100, 0);
		assertRedToBlue(90, 200, 100, 0, 50, 199, 50);
		assertRedToBlue(180, 200, 100, 100, 0, 100, 99);
		assertRedToBlue(270, 200, 100, 199, 50, 0, 50);
		assertRedToBlue(450, 200, 100, 0, 50, 199, 50);
	}

	@Test
	public void skewedAnglesRunFromCornerToCorner() {
		// On 200x100 the corner lies at about 63.4 degrees into even quadrants, 26.6 into odd ones.
		for (int angle : new int[] {30, 80})
			assertRedToBlue(angle, 200, 100, 0, 99, 199, 0);
		// Between 90 and 180 the gradient runs from the top-left to the bottom-right corner, and
		// each following loop turns that by a quarter turn.
		for (int angle : new int[] {100, 150})
			assertRedToBlue(angle, 200, 100, 0, 0, 199, 99);
		for (int angle : new int[] {210, 260})
			assertRedToBlue(angle, 200, 100, 199, 0, 0, 99);
		for (int angle : new int[] {280, 330})
			assertRedToBlue(angle, 200, 100, 199, 99, 0, 0);
		assertRedToBlue(45, 100, 100, 0, 99, 99, 0);
	}

	@Test
	public void negativeAnglesCountBackFrom360AndMinusOneGivesNoShader() {
		assertRedToBlue(-90, 200, 100, 199, 50, 0, 50);
		assertRedToBlue(-45, 200, 100, 199, 99, 0, 0);
		// Only -1 is singled out: -90 and -45 behave as 270 and 315, yet -1 yields a null shader
		// rather than acting as 359.
		assertNull(GradientShader.ofAngle(-1, RED_TO_BLUE, null).createShader(200, 100));
	}
}
