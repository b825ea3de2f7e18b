package fr.pcsoft.wdjava.core.application;

/**
 * Les plateformes d'exécution ; ce moteur est celui d'Android.
 */
public enum PlatformType {
	ANDROID
}
