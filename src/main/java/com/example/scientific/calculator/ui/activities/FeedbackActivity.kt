package com.example.scientific.calculator.ui.activities

import androidx.appcompat.app.AppCompatActivity

/**
 * Placeholder so the home screen, its drawer and the settings screen can open the feedback screen;
 * the feedback issue replaces it with the real screen (outside-build/.../FeedbackActivity.kt).
 */
class FeedbackActivity : AppCompatActivity()
