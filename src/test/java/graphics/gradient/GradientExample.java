/*
 * Renders a horizontal gradient, a vertical one and a three-colour 30-degree one through
 * GradientShaderTest.draw, and saves each as a PNG for viewing. Native graphics mode makes Canvas
 * actually paint the shader's pixels into the bitmap.
 */
package graphics.gradient;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Example, not a test: draws three gradients on a 200x100 bitmap and writes each as a PNG under
 * target/. Run it with {@code mvn -B test -Dtest=GradientExample}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GradientExample {
	@Test
	public void drawGradients() throws IOException {
		write("horizontal", GradientShader.ofHorizontal(Color.rgb(255, 160, 0)));
		write("vertical", GradientShader.ofVertical(Color.RED, Color.BLUE));
		write("angle-30", GradientShader.ofAngle(30, new int[] {Color.RED, Color.GREEN, Color.BLUE}, null));
	}

	private static void write(String name, GradientShader gradient) throws IOException {
		Bitmap bitmap = GradientShaderTest.draw(gradient, 200, 100);
		// The target folder must already exist, as it does after a Maven build; otherwise
		// FileOutputStream throws.
		File file = new File("target", "gradient-" + name + ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality value of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println(file);
	}
}
