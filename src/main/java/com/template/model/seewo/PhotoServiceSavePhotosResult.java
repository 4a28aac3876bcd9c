package com.template.model.seewo;

/**
 * Result of the save-photos call; PhotoServiceSavePhotosRequest names this type as its response class.
 */
public class PhotoServiceSavePhotosResult {
}
