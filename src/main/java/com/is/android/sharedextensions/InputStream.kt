/*
 * Copies an input stream's remaining bytes into a new temporary file, returning the file as a
 * success or the failure as an error Result.
 */
package com.`is`.android.sharedextensions

import com.calberio.core.utilities.result.Result
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

fun InputStream.toFile(
	prefix: String,
	suffix: String,
): Result<File> {
	val file = File.createTempFile(
		prefix,
		suffix,
	)
	if (!file.exists()) return Result.Error(Exception("Failed to create file"))
	try {
		FileOutputStream(file).use {
			// readBytes holds the whole stream in memory before writing; use closes the output
			// file even when writing fails.
			it.write(readBytes())
		}
	} catch (e: IOException) {
		return Result.Error(e)
	}
	return Result.Success(file)
}
