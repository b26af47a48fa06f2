package app.ui

abstract class DefaultBase
