/*
 * Reads an image named relative to the working directory, Base64-encodes it, and writes a LESS
 * variable holding it as a data URL into a .less file beside the image.
 */
package com.sohu.guopeng;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Base64;
import java.util.regex.Pattern;

public class Img2Base64 {

	public static void main(String[] args) throws Exception {
		// Without an argument, prints usage and exits before touching any file.
		if (args.length == 0) {
			System.out.println(" Command format is incorrect: \n Usage: <Application-Name> <picture name>");
			return;
		}
		String fileSeparator = System.getProperty("file.separator");
		// 首先读取图片文件
		String picPath = System.getProperty("user.dir") + fileSeparator + args[0];
		System.out.println("[info]picture path=" + picPath);
		File f = new File(picPath);
		InputStream in = new FileInputStream(f);
		byte[] data = new byte[in.available()];

		System.out.println(f.length());
		in.read(data);
		in.close();

		if (data.length > 0) {
			// 进行base64编码
			Base64.Encoder encoder = Base64.getMimeEncoder();
			String encode = encoder.encodeToString(data);
			// The MIME encoder breaks output into CRLF-separated lines, so removing them leaves
			// one continuous string.
			encode = encode.replace("\r\n", "");
			StringBuilder sb = new StringBuilder();
			sb.append("@i_");
			// Keeps only the text before the first dot, so "logo.min.png" gives "logo".
			String picName = f.getName().split("\\.")[0];
			sb.append(picName);
			// The media type is always gif, whatever the file's format.
			sb.append(":url(\"data:image/gif;base64,");
			sb.append(encode);
			sb.append("\");");
			System.out.println(picPath);
			// 去掉文件名，得到图片所在目录
			String[] eles = picPath.split(Pattern.quote(fileSeparator));
			// Drops the last path segment, so "/a/b/logo.png" gives "/a/b/".
			String picDir = picPath.substring(0, picPath.length() - eles[eles.length-1].length());
			File outf = new File(picDir + fileSeparator + "i_" + picName + ".less");
			FileOutputStream fos = new FileOutputStream(outf);
			fos.write(sb.toString().getBytes());
			fos.close();

		}
	}
}
