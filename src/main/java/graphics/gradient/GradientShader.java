package graphics.gradient;

import android.graphics.LinearGradient;
import android.graphics.Shader;

/**
 * Used to create different shaders for Different types of gradient types
 */
public final class GradientShader {
    /**
     * Kind code: 4000 flat horizontal, 2000 vertical, 1000 angle, 3000 horizontal with stops.
     * createShader returns null for any other value.
     */
    private int kind;
    private int angle = -1;
    private int skewAngle = -1;
    /**
     * Arrays are kept as passed, not copied, so later changes to them show up in shaders built
     * afterwards.
     */
    private int[] colors;
    private float[] stops;

    /**
     *
     * @param kind  	kind of gradient
     * @param angle 	angle of gradient
     * @param colors 	colors of gradient
     * @param stops  	array of stops
     */
    private GradientShader(int kind, int angle, int[] colors, float[] stops) {

        // Multiples of 90 are reduced to 0..359 and kept in angle; others go to skewAngle. 450
        // gives angle 90 and -90 gives 270; 135 gives angle -1 and skewAngle 135. A negative
        // skewAngle such as -45 stays negative and is read as 315 in createShader.
        this.angle = (angle % 90) == 0 ? Math.floorMod(angle, 360) : -1;

        if (this.angle == -1)
            skewAngle = angle % 360;

        this.colors = colors;
        this.stops = stops;
        this.kind = kind;
    }

    /**
     * Gives horizontal gradient of a single color
     * @param color 	color
     * @return the gradient description
     */
    public static GradientShader ofHorizontal(int color) {
        // Both ends share one colour, so the result is flat. Stops may be null because the
        // two-colour LinearGradient is used.
        return new GradientShader(4000,
                -1, new int[]{color, color}, null);
    }

    /**
     * Gives Vertical gradient
     * @param startColor start color
     * @param endColor end color
     * @return the gradient description
     */
    public static GradientShader ofVertical(int startColor, int endColor) {
        // Both stops at 0.5 give a hard split: startColor fills the top half and endColor the
        // bottom half, with no blend.
        return new GradientShader(2000, -1,
                new int[]{startColor, endColor}, new float[]{0.5f, 0.5f});
    }

    /**
     * Gives angular gradient
     * @param angle 	angle of gradient
     * @param colors 	colors of gradient
     * @param stops 	array floats
     * @return the gradient description
     */
    public static GradientShader ofAngle(int angle, int[] colors, float[] stops) {
        // Angles turn clockwise from bottom-to-top at 0, so 90 is left-to-right. An input of -1
        // matches the unset marker, so it yields no shader.
        return new GradientShader(1000, angle,
                colors, stops);
    }

    /**
     *
     * @param viewWidth  width of the view.
     * @param viewHeight height of the view.
     * @return the shader, or null if no gradient can be built
     */
    public final Shader createShader(float viewWidth, float viewHeight) {

        Shader sectionShader = null;
        float startX = 0;
        float startY = 0;
        float endX = 0;
        float endY = 0;

        if (kind == 4000) {
            startX = 0;
            startY = viewHeight / 2;
            endX = viewWidth;
            endY = viewHeight / 2;

            sectionShader = new LinearGradient(startX, startY, endX, endY, colors[0], colors[1],
                    Shader.TileMode.CLAMP);

        } else if (kind == 1000) {
            float slope = -1;   // slope of angular line
            // The below condition is true for angles ie multiple of 90
            if (angle != -1) {
                switch (angle) {
                    // bottom to top
                    case 0:
                        startX = viewWidth / 2;
                        startY = viewHeight;
                        endX = viewWidth / 2;
                        endY = 0;
                        break;

                    // left to right
                    case 90:
                        startX = 0;
                        startY = viewHeight / 2;
                        endX = viewWidth;
                        endY = viewHeight / 2;
                        break;

                    // top to bottom
                    case 180:
                        startX = viewWidth / 2;
                        startY = 0;
                        endX = viewWidth / 2;
                        endY = viewHeight;
                        break;

                    // right to left
                    case 270:
                        startX = viewWidth;
                        startY = viewHeight / 2;
                        endX = 0;
                        endY = viewHeight / 2;
                        break;

                    // not reached: angle is reduced to 0..359
                    default:
                        return null;
                }
            }
            // Angle is not multiple of 90.
            else if (skewAngle != -1) {
                // Finding the quadrant
                int quadrant = Math.floorMod(skewAngle, 360) / 90;

                // Angle with respect to quadrant.
                double angleWRTquad = Math.floorMod(skewAngle, 90);

                // Converting to Radian
                double theta = Math.toRadians(angleWRTquad);
                // Complement of theta; its tangent gives the edge offsets when the line exits the
                // other pair of edges.
                double alpha = Math.toRadians(90 - angleWRTquad);
                double triAngle = 0.0;

                float viewHalfWidth = viewWidth / 2;
                float viewHalfHeight = viewHeight / 2;

                // Half View Height X (tan theta)
                float halfVHXTanTheta = (float) Math.abs(viewHalfHeight * Math.tan(theta));
                // Half View Width X (tan alpha)
                float halfVWXTanAlpha = (float) Math.abs(viewHalfWidth * Math.tan(alpha));
                // Half View Height X (tan alpha)
                float halfVHXTanAlpha = (float) Math.abs(Math.tan(alpha) * viewHalfHeight);
                // Half View width X (tan theta)
                float halfVWXTanTheta = (float) Math.abs(Math.tan(theta) * viewHalfWidth);
                // (x0, y0) start and (x1, y1) end of the angular line through the center
                float x0 = 0, y0 = 0, x1 = 0, y1 = 0;
                // View corner whose projection on the angular line becomes the end point
                float cornerX = 0, cornerY = 0;

                switch (quadrant) {
                    case 0: // 0 -  89 degree
                        // Angle at which the line through the centre meets a corner. For 200x100,
                        // atan2(200, 100) is about 63.4, so 30 degrees exits top and bottom at x =
                        // 100 ± 50·tan 30, i.e. 71.1 and 128.9.
                        triAngle = Math.toDegrees(Math.atan2(viewWidth, viewHeight));
                        if (angleWRTquad < triAngle) {
                            // Bottom edge to top edge
                            x0 = viewHalfWidth - halfVHXTanTheta;
                            x1 = viewHalfWidth + halfVHXTanTheta;
                            y1 = 0;
                            y0 = viewHeight;
                        } else if (angleWRTquad > triAngle) {
                            // Left edge to right edge
                            x0 = 0;
                            x1 = viewWidth;
                            y0 = viewHalfHeight + halfVWXTanAlpha;
                            y1 = viewHalfHeight - halfVWXTanAlpha;
                        } else {
                            // Exact diagonal angle
                            x0 = 0;
                            x1 = viewWidth;
                            y0 = viewHeight;
                            y1 = 0;

                        }
                        // Corner farthest along the gradient direction. Projecting it onto the
                        // line moves the end so the last colour is reached exactly at that corner
                        // instead of at the edge.
                        cornerX = viewWidth;
                        cornerY = 0;
                        break;
                    case 1: // 90 - 179 degree
                        // Odd quadrants start from a horizontal direction, so width and height
                        // swap places in atan2.
                        triAngle = Math.toDegrees(Math.atan2(viewHeight, viewWidth));
                        if (angleWRTquad < triAngle) {
                            // Left edge to right edge
                            x0 = 0;
                            x1 = viewWidth;
                            y0 = viewHalfHeight - halfVWXTanTheta;
                            y1 = viewHalfHeight + halfVWXTanTheta;
                        } else if (angleWRTquad > triAngle) {
                            // Top edge to bottom edge
                            x0 = viewHalfWidth - halfVHXTanAlpha;
                            x1 = viewHalfWidth + halfVHXTanAlpha;
                            y0 = 0;
                            y1 = viewHeight;
                        } else {
                            // Exact diagonal angle
                            x0 = 0;
                            x1 = viewWidth;
                            y0 = 0;
                            y1 = viewHeight;
                        }
                        cornerX = viewWidth;
                        cornerY = viewHeight;
                        break;
                    case 2: // 180 - 269 degree
                        triAngle = Math.toDegrees(Math.atan2(viewWidth, viewHeight));
                        if (angleWRTquad < triAngle) {
                            // Top edge to bottom edge
                            x0 = viewHalfWidth + halfVHXTanTheta;
                            x1 = viewHalfWidth - halfVHXTanTheta;
                            y0 = 0;
                            y1 = viewHeight;
                        } else if (angleWRTquad > triAngle) {
                            // Right edge to left edge
                            x0 = viewWidth;
                            x1 = 0;
                            y0 = viewHalfHeight - halfVWXTanAlpha;
                            y1 = viewHalfHeight + halfVWXTanAlpha;
                        } else {
                            // Exact diagonal angle
                            x0 = viewWidth;
                            x1 = 0;
                            y0 = 0;
                            y1 = viewHeight;
                        }
                        cornerX = 0;
                        cornerY = viewHeight;
                        break;
                    case 3: // 270 - 359 degree
                        triAngle = Math.toDegrees(Math.atan2(viewHeight, viewWidth));
                        if (angleWRTquad < triAngle) {
                            // Right edge to left edge
                            x0 = viewWidth;
                            x1 = 0;
                            y0 = viewHalfHeight + halfVWXTanTheta;
                            y1 = viewHalfHeight - halfVWXTanTheta;
                        } else if (angleWRTquad > triAngle) {
                            // Bottom edge to top edge
                            x0 = viewHalfWidth + halfVHXTanAlpha;
                            x1 = viewHalfWidth - halfVHXTanAlpha;
                            y0 = viewHeight;
                            y1 = 0;
                        } else {
                            // Exact diagonal angle
                            x0 = viewWidth;
                            x1 = 0;
                            y0 = viewHeight;
                            y1 = 0;
                        }
                        cornerX = 0;
                        cornerY = 0;
                        break;
                }

                // Exact floating-point equality: only a precise diagonal skips the projection,
                // because its end points are already corners. Otherwise angleWRTquad lies strictly
                // between 0 and 90, so x1 differs from x0 and the slope is finite.
                if (angleWRTquad != triAngle) {
                    // Finding Slope
                    slope = (y1 - y0) / (x1 - x0);
                    // Foot of the perpendicular from the corner onto the angular line
                    endX = ((slope * slope * x1) + cornerX + (cornerY - y1) * slope) / (slope * slope + 1);
                    endY = slope * (endX - x1) + y1;

                    // Distance the end moved past (x1, y1). The start is pushed out by the same
                    // amounts in the opposite direction, so the gradient stays centred on the
                    // view.
                    float absDeltaX = Math.abs(endX - x1);
                    float absDeltaY = Math.abs(endY - y1);

                    // Extend the start point by the same amount
                    switch (quadrant) {
                        case 0:
                            startX = x0 - absDeltaX;
                            startY = y0 + absDeltaY;
                            break;

                        case 1:
                            startX = x0 - absDeltaX;
                            startY = y0 - absDeltaY;
                            break;

                        case 2:
                            startX = x0 + absDeltaX;
                            startY = y0 - absDeltaY;
                            break;

                        case 3:
                            startX = x0 + absDeltaX;
                            startY = y0 + absDeltaY;
                            break;

                        default:
                            startX = x0;
                            startY = y0;
                            break;
                    }
                } else {
                    startX = x0;
                    startY = y0;
                    endX = x1;
                    endY = y1;
                }
            } else {
                return null;
            }
            // If stops is null, LinearGradient spreads the colours evenly. If stops is given, it
            // must be as long as colors.
            sectionShader = new LinearGradient(startX, startY, endX, endY, colors, stops,
                    Shader.TileMode.CLAMP);
        } else if (kind == 2000) {

            startX = viewWidth / 2;
            startY = 0;
            endX = viewWidth / 2;
            endY = viewHeight;
            sectionShader = new LinearGradient(startX, startY, endX, endY, colors, stops,
                    Shader.TileMode.CLAMP);
        } else if (kind == 3000) {
            // Same geometry as angle 90, but colors and stops are used as given.
            startX = 0;
            startY = viewHeight / 2;
            endX = viewWidth;
            endY = viewHeight / 2;
            sectionShader = new LinearGradient(startX, startY, endX, endY, colors, stops,
                    Shader.TileMode.CLAMP);

        }
        // Still null when kind matched none of the codes.
        return sectionShader;
    }
}
