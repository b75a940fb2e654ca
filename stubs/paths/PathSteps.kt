// Name: paths.PathSteps is the same icon path-step holder as pathsteps.PathSteps.
package paths

typealias PathSteps = pathsteps.PathSteps
