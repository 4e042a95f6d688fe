/*
 * Renders a string as a QR code bitmap of the requested size. It returns null for a null or empty
 * string, or when ZXing cannot encode it.
 */
package com.calnenia.taobu.utils;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class QrCodeUtils {
	/**
	 * 生成二维码
	 */
	public static Bitmap createQrCode(String url, int width, int height) {
		try {
			if (null == url || "".equals(url) || url.length() < 1) {
				return null;
			}
			Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
			// Tells ZXing to encode the text as UTF-8, so non-ASCII characters are kept.
			hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
			BitMatrix bitMatrix = new QRCodeWriter()
					.encode(url, BarcodeFormat.QR_CODE, width, height, hints);
			// Row-major pixel array indexed by y*width+x. Unset entries stay 0, which is fully
			// transparent in ARGB, so only dark modules become opaque black.
			int[] pixels = new int[width * height];

			for (int y = 0; y < height; y++) {
				for (int x = 0; x < width; x++) {
					if (bitMatrix.get(x, y)) {
						pixels[y * width + x] = 0xFF000000;
					}
				}
			}

			Bitmap bitmap = Bitmap.createBitmap(width, height,
					Bitmap.Config.ARGB_8888);
			bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

			return bitmap;
		} catch (WriterException e) {
			e.printStackTrace();
		}
		return null;
	}
}
