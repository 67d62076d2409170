package com.garsavan.pokemondata.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 文件工具类
 * com.garsavan.pokemondata.util
 */

public class FileUtils {

    /**
     * 复制文件
     *
     * @param src  源文件
     * @param dest 目标文件
     */
    public static void copyFile(File src, File dest) throws IOException {
        // 构建fileinputstream: a missing source throws here, before dest is created or truncated
        FileInputStream input;
        try {
            input = new FileInputStream(src);
        } catch (FileNotFoundException fe) {
            fe.printStackTrace();
            System.out.println("文件未找到");
            throw fe;
        }
        // 构建目标文件
        FileOutputStream output;
        // When dest is a directory, the copy goes inside it under src's name. Otherwise dest
        // itself is written over.
        try {
            if (dest.isDirectory()) {
                File out = new File(dest, src.getName());
                output = new FileOutputStream(out);
            } else {
                output = new FileOutputStream(dest);
            }
        } catch (IOException e) {
            input.close();
            throw e;
        }
        // 定义缓冲区
        byte[] buffer = new byte[1024];
        int length;
        try {
            while (true) {
                length = input.read(buffer);
                if (-1 == length) {
                    break;
                }
                // Write only the bytes just read, because the last chunk is usually shorter
                // than 1024.
                output.write(buffer, 0, length);
            }
            output.flush();
        } catch (IOException e) {
            // A failed read or write reaches the caller, which must not report a copy.
            e.printStackTrace();
            throw e;
        } finally {
            input.close();
            output.close();
        }
    }
}
