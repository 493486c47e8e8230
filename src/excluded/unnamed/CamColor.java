/*
 * Converts colors between packed ARGB integers and a color-appearance model. fromArgb uses
 * ViewingParams.DEFAULT: it linearizes each sRGB channel, maps it through CommonUtils.RGB_TO_XYZ
 * and XYZ_TO_CONE, scales by rgbD and compresses each response. From those responses it derives
 * hue, lightness, chroma and the UCS coordinates. fromJch builds the same object straight from
 * lightness, chroma and hue. toArgb runs the fromArgb steps in reverse for a given ViewingParams
 * and hands the resulting XYZ to ColorMath.xyzToArgb.
 */
package unnamed;

import android.graphics.Color;

public final class CamColor {
    /**
     * fromArgb stores the model's chroma in this field, and toArgb reads it back as chroma.
     */
    public final float brightness;
    public final float hue;
    public final float lightness;
    /**
     * Derived from lightness as 1.7J/(1+0.007J); for J = 50 that is 85/1.35 ≈ 62.96.
     */
    public final float lightnessPrime;
    /**
     * ucsA and ucsB are the compressed colorfulness M* resolved along the hue angle, as M*·cos h
     * and M*·sin h.
     */
    public final float ucsA;
    public final float ucsB;

    public CamColor(float hue, float brightness, float lightness, float lightnessPrime, float ucsA, float ucsB) {
        this.hue = hue;
        this.brightness = brightness;
        this.lightness = lightness;
        this.lightnessPrime = lightnessPrime;
        this.ucsA = ucsA;
        this.ucsB = ucsB;
    }

    public static CamColor fromArgb(int argb) {
        ViewingParams conditions = ViewingParams.DEFAULT;
        float red = CommonUtils.linearize(Color.red(argb));
        float green = CommonUtils.linearize(Color.green(argb));
        float blue = CommonUtils.linearize(Color.blue(argb));
        float[][] rgbToXyz = CommonUtils.RGB_TO_XYZ;
        float[] xRow = rgbToXyz[0];
        float x = xRow[2] * blue + (xRow[1] * green + xRow[0] * red);
        float[] yRow = rgbToXyz[1];
        float y = yRow[2] * blue + (yRow[1] * green + yRow[0] * red);
        float[] zRow = rgbToXyz[2];
        float z = blue * zRow[2] + (green * zRow[1] + red * zRow[0]);
        float[][] xyzToCone = CommonUtils.XYZ_TO_CONE;
        float[] coneRRow = xyzToCone[0];
        float coneR = coneRRow[2] * z + (coneRRow[1] * y + coneRRow[0] * x);
        float[] coneGRow = xyzToCone[1];
        float coneG = coneGRow[2] * z + (coneGRow[1] * y + coneGRow[0] * x);
        float[] coneBRow = xyzToCone[2];
        float coneB = z * coneBRow[2] + (y * coneBRow[1] + x * coneBRow[0]);
        float[] rgbD = conditions.rgbD;
        float redD = rgbD[0] * coneR;
        float greenD = rgbD[1] * coneG;
        float blueD = rgbD[2] * coneB;
        float fl = conditions.fl;
        // The response is compressed on the magnitude, and signum below restores the sign, so
        // negative cone values map symmetrically; a compressed value of 27.13 yields
        // 400·27.13/54.26 = 200.
        float redAF = (float) Math.pow(Math.abs(redD) * fl / 100.0, 0.42);
        float greenAF = (float) Math.pow(Math.abs(greenD) * fl / 100.0, 0.42);
        float blueAF = (float) Math.pow(Math.abs(blueD) * fl / 100.0, 0.42);
        float redA = Math.signum(redD) * 400.0F * redAF / (redAF + 27.13F);
        float greenA = Math.signum(greenD) * 400.0F * greenAF / (greenAF + 27.13F);
        float blueA = Math.signum(blueD) * 400.0F * blueAF / (blueAF + 27.13F);
        // a and b are the opponent signals that set hue and colorfulness; u and p2 recombine the
        // same responses into the terms used for chroma and for lightness.
        float a = (float) (greenA * -12.0 + redA * 11.0 + blueA) / 11.0F;
        float b = (float) (redA + greenA - blueA * 2.0) / 9.0F;
        float greenScaled = greenA * 20.0F;
        float u = (21.0F * blueA + (redA * 20.0F + greenScaled)) / 20.0F;
        float p2 = (redA * 40.0F + greenScaled + blueA) / 20.0F;
        float hue = (float) Math.atan2(b, a) * 180.0F / 3.1415927F;
        // atan2 gives -180 to 180 degrees, so a negative angle is moved up by 360; for example -90
        // becomes 270.
        if (hue < 0.0F) {
            hue += 360.0F;
        } else if (hue >= 360.0F) {
            hue -= 360.0F;
        }
        float hueRadians = 3.1415927F * hue / 180.0F;
        float ac = p2 * conditions.nbb;
        float aw = conditions.aw;
        float surround = conditions.surround;
        // Lightness J is 100·(ac/aw)^(surround·z), so when ac equals the white's aw, J is exactly
        // 100.
        float lightness = (float) Math.pow(ac / aw, conditions.z * surround) * 100.0F;
        Math.sqrt(lightness / 100.0F);
        float awPlusFour = aw + 4.0F;
        // t scales the opponent magnitude sqrt(a²+b²) by a hue-dependent cosine term and the
        // viewing factors, then divides by u + 0.305.
        float t = (float) (Math.cos((hue < 20.14 ? hue + 360.0F : hue) * 3.141592653589793 / 180.0 + 2.0) + 3.8)
                * 0.25F * 3846.1538F * conditions.ncb * conditions.nc * (float) Math.sqrt(b * b + a * a) / (u + 0.305F);
        float alpha = (float) Math.pow(1.64 - Math.pow(0.29, conditions.n), 0.73) * (float) Math.pow(t, 0.9);
        // Chroma is alpha times sqrt(J/100), so J = 0 gives chroma 0 for any finite alpha.
        float chroma = alpha * (float) Math.sqrt(lightness / 100.0);
        float colorfulness = conditions.flRoot * chroma;
        Math.sqrt(alpha * surround / awPlusFour);
        // M* = ln(1+0.0228M)/0.0228; the factor 43.85965 is 1/0.0228.
        float mstar = (float) Math.log(colorfulness * 0.0228F + 1.0F) * 43.85965F;
        float astar = mstar * (float) Math.cos(hueRadians);
        float bstar = mstar * (float) Math.sin(hueRadians);
        return new CamColor(hue, chroma, lightness, 1.7F * lightness / (0.007F * lightness + 1.0F), astar, bstar);
    }

    /**
     * Takes lightness J, chroma and hue in degrees, and computes only colorfulness and the UCS
     * terms from them; no range checks are made.
     */
    public static CamColor fromJch(float lightness, float brightness, float hue) {
        ViewingParams conditions = ViewingParams.DEFAULT;
        float surround = conditions.surround;
        double lightnessRatio = lightness / 100.0;
        Math.sqrt(lightnessRatio);
        float awPlusFour = conditions.aw + 4.0F;
        float colorfulness = conditions.flRoot * brightness;
        Math.sqrt(brightness / (float) Math.sqrt(lightnessRatio) * surround / awPlusFour);
        float mstar = (float) Math.log(colorfulness * 0.0228 + 1.0) * 43.85965F;
        double hueRadians = 3.1415927F * hue / 180.0F;
        float astar = mstar * (float) Math.cos(hueRadians);
        float bstar = mstar * (float) Math.sin(hueRadians);
        return new CamColor(hue, brightness, lightness, 1.7F * lightness / (0.007F * lightness + 1.0F), astar, bstar);
    }

    /**
     * Recovers alpha and then t from chroma and J, and rebuilds the opponent and achromatic
     * signals for the hue. It then undoes the compression and the discounting, and converts cone
     * space back through XYZ.
     */
    public final int toArgb(ViewingParams conditions) {
        float brightness = this.brightness;
        float lightness = this.lightness;
        float alpha;
        // When chroma or J is zero, alpha is set to 0, which avoids dividing by sqrt(0) when J is
        // 0.
        if (brightness != 0.0 && lightness != 0.0) {
            alpha = brightness / (float) Math.sqrt(lightness / 100.0);
        } else {
            alpha = 0.0F;
        }
        // Inverse of alpha = k·t^0.9: t = (alpha/k)^(1/0.9), where the exponent 1.111… is 1/0.9.
        float t = (float) Math.pow(alpha / Math.pow(1.64 - Math.pow(0.29, conditions.n), 0.73), 1.1111111111111112);
        double hueRadians = this.hue * 3.1415927F / 180.0F;
        float eHue = (float) (Math.cos(2.0 + hueRadians) + 3.8) * 0.25F;
        float lightnessFactor = (float) Math.pow(lightness / 100.0, 1.0 / conditions.surround / conditions.z);
        float ac = conditions.aw * lightnessFactor;
        float p1 = eHue * 3846.1538F * conditions.ncb * conditions.nc;
        float p2 = ac / conditions.nbb;
        float hueSin = (float) Math.sin(hueRadians);
        float hueCos = (float) Math.cos(hueRadians);
        // gamma is the length along the hue direction that reproduces both t and p2; a and b
        // follow as its cosine and sine parts.
        float gamma = (0.305F + p2) * 23.0F * t / (t * 108.0F * hueSin + (11.0F * t * hueCos + p1 * 23.0F));
        float a = hueCos * gamma;
        float b = gamma * hueSin;
        float p2Scaled = p2 * 460.0F;
        float redA = (288.0F * b + (451.0F * a + p2Scaled)) / 1403.0F;
        float greenA = (p2Scaled - 891.0F * a - 261.0F * b) / 1403.0F;
        float blueA = (p2Scaled - a * 220.0F - b * 6300.0F) / 1403.0F;
        // Inverse compression; Math.max clamps the value to 0 when |A| exceeds 400 and the ratio
        // would turn negative.
        float redCBase = (float) Math.max(0.0, Math.abs(redA) * 27.13 / (400.0 - Math.abs(redA)));
        float redSign = Math.signum(redA);
        float flScale = 100.0F / conditions.fl;
        // 2.380952… is 1/0.42, and flScale = 100/fl undoes the fl/100 factor applied in fromArgb.
        float redC = redSign * flScale * (float) Math.pow(redCBase, 2.380952380952381);
        float greenCBase = (float) Math.max(0.0, Math.abs(greenA) * 27.13 / (400.0 - Math.abs(greenA)));
        float greenC = Math.signum(greenA) * flScale * (float) Math.pow(greenCBase, 2.380952380952381);
        float blueCBase = (float) Math.max(0.0, Math.abs(blueA) * 27.13 / (400.0 - Math.abs(blueA)));
        float blueC = Math.signum(blueA) * flScale * (float) Math.pow(blueCBase, 2.380952380952381);
        float[] rgbD = conditions.rgbD;
        float redF = redC / rgbD[0];
        float greenF = greenC / rgbD[1];
        float blueF = blueC / rgbD[2];
        float[][] coneToXyz = CommonUtils.CONE_TO_XYZ;
        float[] xRow = coneToXyz[0];
        float x = xRow[2] * blueF + (xRow[1] * greenF + xRow[0] * redF);
        float[] yRow = coneToXyz[1];
        float y = yRow[2] * blueF + (yRow[1] * greenF + yRow[0] * redF);
        float[] zRow = coneToXyz[2];
        float zPartial = greenF * zRow[1] + redF * zRow[0];
        return ColorMath.xyzToArgb(x, y, blueF * zRow[2] + zPartial);
    }
}
