package com.example.scientific.calculator.ui.languages

/**
 * One choice of the language list: its English name, its own name and its locale code.
 */
data class LanguagesModel(val name: String, val localName: String, val code: String)
