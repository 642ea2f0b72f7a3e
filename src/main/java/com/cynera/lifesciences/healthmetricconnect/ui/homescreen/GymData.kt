/*
 * Groups a trainer's name and image string with a gym's name.
 */
package com.cynera.lifesciences.healthmetricconnect.ui.homescreen

data class GymData(
    val trainerName: String,
    val trainerImage: String,
    val gymName: String
)
