package com.example.scientific.calculator.modules.timezone.main

import androidx.appcompat.app.AppCompatActivity

/** Placeholder until the world-time screen (issue L2) is in the build; the tools list starts it. */
class TimeZoneHome : AppCompatActivity()
