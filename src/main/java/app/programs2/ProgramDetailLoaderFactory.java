/*
 * Provider-based factory that builds a ProgramDetailLoader on each get, pulling the mapper,
 * program repository and workout API from their providers at that moment. The static create and
 * newInstance helpers wrap the two constructors, so callers can build the factory or a loader
 * directly without providers.
 */
package app.programs2;

import app.program.ProgramRepository;

import mapper.ProgramMapper;

import javax.inject.Provider;

import workout2.WorkoutApi;

public final class ProgramDetailLoaderFactory implements Provider {

    private final Provider<ProgramMapper> programsMapper;

    private final Provider<ProgramRepository> programsRepository;

    private final Provider<WorkoutApi> progressRepository;

    public ProgramDetailLoaderFactory(Provider<ProgramMapper> programsMapper, Provider<ProgramRepository> programsRepository, Provider<WorkoutApi> progressRepository) {
        this.programsMapper = programsMapper;
        this.programsRepository = programsRepository;
        this.progressRepository = progressRepository;
    }

    public static ProgramDetailLoaderFactory create(Provider<ProgramMapper> provider, Provider<ProgramRepository> provider2, Provider<WorkoutApi> provider3) {
        return new ProgramDetailLoaderFactory(provider, provider2, provider3);
    }

    public static ProgramDetailLoader newInstance(ProgramMapper programsMapper, ProgramRepository programsRepository, WorkoutApi progressRepository) {
        return new ProgramDetailLoader(programsMapper, programsRepository, progressRepository);
    }

    @Override
    public ProgramDetailLoader get() {
        // Each call makes a new loader, so a request set on one loader is not shared with loaders
        // returned by other get calls.
        return newInstance(this.programsMapper.get(), this.programsRepository.get(), this.progressRepository.get());
    }
}
