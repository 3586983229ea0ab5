/*
 * Reads a whole file into memory and returns its bytes as a single-line Base64 string.
 */
package com.dorrivik.sbpt_user.utils;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Base64 工具
 */
public class Base64Util {

    /**
     * 把文件内容编码成 Base64 字符串（不换行），用于上传头像
     */
    public static String encodeBase64File(String path) throws IOException {
        File file = new File(path);
        byte[] buffer = new byte[(int) file.length()];
        FileInputStream inputFile = new FileInputStream(file);
        try {
            int off = 0;
            // A single read may return fewer bytes than asked for, so the loop keeps reading until
            // the buffer is full; a -1 means the file ended early, and the remaining bytes stay
            // zero.
            while (off < buffer.length) {
                int n = inputFile.read(buffer, off, buffer.length - off);
                if (n < 0) {
                    break;
                }
                off += n;
            }
        } finally {
            // Closing the stream in finally releases it even when a read throws.
            inputFile.close();
        }
        // NO_WRAP leaves out the line breaks that Base64 output otherwise contains every 76
        // characters.
        return Base64.encodeToString(buffer, Base64.NO_WRAP);
    }
}
