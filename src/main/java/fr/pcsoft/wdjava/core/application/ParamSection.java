package fr.pcsoft.wdjava.core.application;

/**
 * Les sections des paramètres de l'application.
 */
public enum ParamSection {
	BUILD
}
