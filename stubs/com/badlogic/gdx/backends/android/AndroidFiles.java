// Stand-in for libGDX's AndroidFiles: internal files under a folder for assets, local files in the app's files folder.
package com.badlogic.gdx.backends.android;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.files.FileHandle;

import java.io.File;

final class AndroidFiles implements Files {
	private final File internalRoot, localRoot;

	AndroidFiles(File internalRoot, File localRoot) {
		this.internalRoot = internalRoot;
		this.localRoot = localRoot;
	}

	@Override
	public FileHandle internal(String path) {
		return new FileHandle(new File(internalRoot, path));
	}

	@Override
	public FileHandle local(String path) {
		return new FileHandle(new File(localRoot, path));
	}
}
